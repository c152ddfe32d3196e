/*
 * Stand-in for borland.jbcl.control.ButtonBar, written from its only caller (Zframe, which
 * constructs one and never uses it): a Panel that lays its buttons out in a row.
 */
package borland.jbcl.control;

import java.awt.Panel;

public class ButtonBar extends Panel {
}

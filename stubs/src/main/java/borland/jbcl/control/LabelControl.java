/*
 * Stand-in for borland.jbcl.control.LabelControl, written from its callers (EditFrame2..6): a
 * static text label whose preferred size follows its text; java.awt.Label does all of it.
 */
package borland.jbcl.control;

import java.awt.Label;

public class LabelControl extends Label {
}

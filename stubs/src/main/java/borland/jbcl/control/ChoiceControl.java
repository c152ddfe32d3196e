/*
 * Stand-in for borland.jbcl.control.ChoiceControl, written from its callers (EditFrame2..6): a
 * drop-down list of strings; java.awt.Choice does all of it.
 */
package borland.jbcl.control;

import java.awt.Choice;

public class ChoiceControl extends Choice {
}

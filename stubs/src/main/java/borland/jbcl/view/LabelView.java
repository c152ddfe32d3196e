/*
 * Stand-in for borland.jbcl.view.LabelView, written from its only caller (an unused import in
 * ZalvoDex.EditFrame2): the type only has to exist.
 */
package borland.jbcl.view;

public class LabelView {
}

/*
 * Stand-in for borland.jbcl.model.VectorSelectionAdapter, written from its callers (the
 * Zframe_tabsetControl*_selectionAdapter subclasses): a VectorSelectionListener that ignores
 * everything.
 */
package borland.jbcl.model;

public class VectorSelectionAdapter implements VectorSelectionListener {

  public void selectionChanged(VectorSelectionEvent e) {
  }

  public void selectionItemChanged(VectorSelectionEvent e) {
  }
}

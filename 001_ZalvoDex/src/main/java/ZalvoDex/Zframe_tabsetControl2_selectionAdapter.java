/*
 * Forwards both selection callbacks to the Zframe: whole-selection changes go to
 * tabsetControl2_selectionChanged and single-item changes go to
 * tabsetControl2_selectionItemChanged, each with the original event.
 */
package ZalvoDex;

import borland.jbcl.model.VectorSelectionAdapter;
import borland.jbcl.model.VectorSelectionEvent;

class Zframe_tabsetControl2_selectionAdapter extends VectorSelectionAdapter {
  Zframe adaptee;

  Zframe_tabsetControl2_selectionAdapter(Zframe adaptee) {
    this.adaptee = adaptee;
  }
  public void selectionChanged(VectorSelectionEvent e) {
    adaptee.tabsetControl2_selectionChanged(e);
  }
  public void selectionItemChanged(VectorSelectionEvent e) {
    adaptee.tabsetControl2_selectionItemChanged(e);
  }
}

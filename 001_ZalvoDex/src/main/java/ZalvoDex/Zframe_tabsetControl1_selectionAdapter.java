/*
 * Forwards both selection callbacks to the Zframe: whole-selection changes go to
 * tabsetControl1_selectionChanged and single-item changes go to
 * tabsetControl1_selectionItemChanged, each with the original event.
 */
package ZalvoDex;

import borland.jbcl.model.VectorSelectionAdapter;
import borland.jbcl.model.VectorSelectionEvent;

class Zframe_tabsetControl1_selectionAdapter extends VectorSelectionAdapter {
  Zframe adaptee;

  Zframe_tabsetControl1_selectionAdapter(Zframe adaptee) {
    this.adaptee = adaptee;
  }
  public void selectionChanged(VectorSelectionEvent e) {
    adaptee.tabsetControl1_selectionChanged(e);
  }
  public void selectionItemChanged(VectorSelectionEvent e) {
    adaptee.tabsetControl1_selectionItemChanged(e);
  }
}

/*
 * Forwards selection-changed events to tabsetControl4_selectionChanged on the Zframe, while
 * item-level changes stay at the adapter's empty default.
 */
package ZalvoDex;

import borland.jbcl.model.VectorSelectionAdapter;
import borland.jbcl.model.VectorSelectionEvent;

class Zframe_tabsetControl4_selectionAdapter extends VectorSelectionAdapter {
  Zframe adaptee;

  Zframe_tabsetControl4_selectionAdapter(Zframe adaptee) {
    this.adaptee = adaptee;
  }
  public void selectionChanged(VectorSelectionEvent e) {
    adaptee.tabsetControl4_selectionChanged(e);
  }
}

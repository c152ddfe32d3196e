/*
 * Forwards selection-changed events to tabsetControl3_selectionChanged on the Zframe, while
 * item-level changes stay at the adapter's empty default.
 */
package ZalvoDex;

import borland.jbcl.model.VectorSelectionAdapter;
import borland.jbcl.model.VectorSelectionEvent;

class Zframe_tabsetControl3_selectionAdapter extends VectorSelectionAdapter {
  Zframe adaptee;

  Zframe_tabsetControl3_selectionAdapter(Zframe adaptee) {
    this.adaptee = adaptee;
  }
  public void selectionChanged(VectorSelectionEvent e) {
    adaptee.tabsetControl3_selectionChanged(e);
  }
}

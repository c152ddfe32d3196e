/*
 * Passes each subfocus change event to the Zframe's tabsetControl2_subfocusChanged, so the frame
 * decides what a moved subfocus means.
 */
package ZalvoDex;

import borland.jbcl.model.VectorSubfocusAdapter;
import borland.jbcl.model.VectorSubfocusEvent;

class Zframe_tabsetControl2_subfocusAdapter extends VectorSubfocusAdapter {
  Zframe adaptee;

  Zframe_tabsetControl2_subfocusAdapter(Zframe adaptee) {
    this.adaptee = adaptee;
  }
  public void subfocusChanged(VectorSubfocusEvent e) {
    adaptee.tabsetControl2_subfocusChanged(e);
  }
}

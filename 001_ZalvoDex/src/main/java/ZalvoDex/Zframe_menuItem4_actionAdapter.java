/*
 * Passes every action event it receives, unchanged, to the Zframe's menuItem4_actionPerformed,
 * where the actual response is carried out.
 */
package ZalvoDex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Zframe_menuItem4_actionAdapter implements ActionListener {
  Zframe adaptee;

  Zframe_menuItem4_actionAdapter(Zframe adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.menuItem4_actionPerformed(e);
  }
}

/*
 * Passes every action event it receives, unchanged, to the Zframe's menuItem1_actionPerformed,
 * where the actual response is carried out.
 */
package ZalvoDex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Zframe_menuItem1_actionAdapter implements ActionListener {
  Zframe adaptee;

  Zframe_menuItem1_actionAdapter(Zframe adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.menuItem1_actionPerformed(e);
  }
}

/*
 * Passes every action event it receives, unchanged, to the Zframe's menuItem7_actionPerformed,
 * where the actual response is carried out.
 */
package ZalvoDex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Zframe_menuItem7_actionAdapter implements ActionListener {
  Zframe adaptee;

  Zframe_menuItem7_actionAdapter(Zframe adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.menuItem7_actionPerformed(e);
  }
}

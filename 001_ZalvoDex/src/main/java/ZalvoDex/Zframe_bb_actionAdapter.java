/*
 * Listens for action events on behalf of a Zframe, but does nothing when an event arrives.
 */
package ZalvoDex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Zframe_bb_actionAdapter implements ActionListener {
  Zframe adaptee;

  Zframe_bb_actionAdapter(Zframe adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
  }
}

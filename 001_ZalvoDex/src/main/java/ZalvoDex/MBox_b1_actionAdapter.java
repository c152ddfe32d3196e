/*
 * Forwards action events from the OK button to its MBox, which then disposes itself.
 */
package ZalvoDex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MBox_b1_actionAdapter implements ActionListener {
  MBox adaptee;

  MBox_b1_actionAdapter(MBox adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.b1_actionPerformed(e);
  }
}

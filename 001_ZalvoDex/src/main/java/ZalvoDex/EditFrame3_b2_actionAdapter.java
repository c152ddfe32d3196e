/*
 * Forwards each action event it receives to the b2_actionPerformed method of the EditFrame3 it was
 * constructed with.
 */
package ZalvoDex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditFrame3_b2_actionAdapter implements ActionListener {

  EditFrame3 adaptee;

  EditFrame3_b2_actionAdapter(EditFrame3 adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.b2_actionPerformed(e);
  }
}

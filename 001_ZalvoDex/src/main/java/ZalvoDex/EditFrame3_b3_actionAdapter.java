/*
 * Forwards each action event it receives to the b3_actionPerformed method of the EditFrame3 it was
 * constructed with.
 */
package ZalvoDex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditFrame3_b3_actionAdapter implements ActionListener {

  EditFrame3 adaptee;

  EditFrame3_b3_actionAdapter(EditFrame3 adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.b3_actionPerformed(e);
  }
}

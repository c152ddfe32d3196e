/*
 * Passes action events from the b1 button to EditFrame2.b1_actionPerformed; jbInit2 registers it
 * on that button.
 */
package ZalvoDex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditFrame2_b1_actionAdapter implements ActionListener {
  EditFrame2 adaptee;

  EditFrame2_b1_actionAdapter(EditFrame2 adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.b1_actionPerformed(e);
  }
}

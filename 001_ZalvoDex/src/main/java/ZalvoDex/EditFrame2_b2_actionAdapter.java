/*
 * Passes action events from the b2 button to EditFrame2.b2_actionPerformed, which hides the frame
 * without saving anything.
 */
package ZalvoDex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditFrame2_b2_actionAdapter implements ActionListener {
  EditFrame2 adaptee;

  EditFrame2_b2_actionAdapter(EditFrame2 adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.b2_actionPerformed(e);
  }
}

/*
 * Passes action events from the b3 button to EditFrame2.b3_actionPerformed, which fills and shows
 * the help box.
 */
package ZalvoDex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditFrame2_b3_actionAdapter implements ActionListener {
  EditFrame2 adaptee;

  EditFrame2_b3_actionAdapter(EditFrame2 adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.b3_actionPerformed(e);
  }
}

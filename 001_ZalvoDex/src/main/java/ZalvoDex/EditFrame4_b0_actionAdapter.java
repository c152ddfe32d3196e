/*
 * Routes action events from the Back button to EditFrame4.b0_actionPerformed, which hides the
 * frame and shows the previous screen.
 */
package ZalvoDex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditFrame4_b0_actionAdapter implements ActionListener {

  EditFrame4 adaptee;

  EditFrame4_b0_actionAdapter(EditFrame4 adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.b0_actionPerformed(e);
  }
}

/*
 * Routes action events from the Cancel button to EditFrame4.b2_actionPerformed, which only hides
 * the frame.
 */
package ZalvoDex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditFrame4_b2_actionAdapter implements ActionListener {

  EditFrame4 adaptee;

  EditFrame4_b2_actionAdapter(EditFrame4 adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.b2_actionPerformed(e);
  }
}

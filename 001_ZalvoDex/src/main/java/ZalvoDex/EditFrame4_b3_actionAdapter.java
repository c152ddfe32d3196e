/*
 * Routes action events from the Help button to EditFrame4.b3_actionPerformed, which shows a hint
 * box.
 */
package ZalvoDex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditFrame4_b3_actionAdapter implements ActionListener {

  EditFrame4 adaptee;

  EditFrame4_b3_actionAdapter(EditFrame4 adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.b3_actionPerformed(e);
  }
}

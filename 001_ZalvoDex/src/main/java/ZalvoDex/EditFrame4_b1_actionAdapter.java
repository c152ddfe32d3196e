/*
 * Routes action events from the Next button to EditFrame4.b1_actionPerformed, which checks the
 * table before moving on.
 */
package ZalvoDex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditFrame4_b1_actionAdapter implements ActionListener {

  EditFrame4 adaptee;

  EditFrame4_b1_actionAdapter(EditFrame4 adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.b1_actionPerformed(e);
  }
}

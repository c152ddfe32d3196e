/*
 * Passes action events to EditFrame3.b0_actionPerformed, holding the EditFrame3 instance given to
 * its constructor.
 */
package ZalvoDex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditFrame3_b0_actionAdapter implements ActionListener {
  EditFrame3 adaptee;

  EditFrame3_b0_actionAdapter(EditFrame3 adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.b0_actionPerformed(e);
  }
}

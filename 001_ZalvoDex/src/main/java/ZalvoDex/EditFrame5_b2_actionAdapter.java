/*
 * Forwards clicks of b2, the Cancel button, to EditFrame5.b2_actionPerformed, which hides the
 * frame.
 */
package ZalvoDex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditFrame5_b2_actionAdapter implements ActionListener {
  EditFrame5 adaptee;

  EditFrame5_b2_actionAdapter(EditFrame5 adaptee) {
	this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
	adaptee.b2_actionPerformed(e);
  }
}

/*
 * Forwards clicks of b1, the Next button, to EditFrame5.b1_actionPerformed, which checks the data
 * and moves on.
 */
package ZalvoDex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditFrame5_b1_actionAdapter implements ActionListener {
  EditFrame5 adaptee;

  EditFrame5_b1_actionAdapter(EditFrame5 adaptee) {
	this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
	adaptee.b1_actionPerformed(e);
  }
}

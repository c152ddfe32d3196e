/*
 * Forwards clicks of b0, the Back button, to EditFrame5.b0_actionPerformed; it is registered in
 * jbInit3.
 */
package ZalvoDex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditFrame5_b0_actionAdapter implements ActionListener {
  EditFrame5 adaptee;

  EditFrame5_b0_actionAdapter(EditFrame5 adaptee) {
	this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
	adaptee.b0_actionPerformed(e);
  }
}

/*
 * Forwards clicks of b3, the Help button, to EditFrame5.b3_actionPerformed, which shows the hint
 * box.
 */
package ZalvoDex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditFrame5_b3_actionAdapter implements ActionListener {
  EditFrame5 adaptee;

  EditFrame5_b3_actionAdapter(EditFrame5 adaptee) {
	this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
	adaptee.b3_actionPerformed(e);
  }
}

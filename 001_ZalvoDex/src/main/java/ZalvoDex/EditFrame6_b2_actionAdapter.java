/*
 * Forwards Cancel button (b2) clicks to EditFrame6.b2_actionPerformed, which only hides the rooms
 * screen.
 */
package ZalvoDex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditFrame6_b2_actionAdapter implements ActionListener
{
 EditFrame6 adaptee;
 EditFrame6_b2_actionAdapter(EditFrame6 adaptee)
 {
  this.adaptee = adaptee;
 }
 public void actionPerformed(ActionEvent e)
 {
    adaptee.b2_actionPerformed(e);
  }
}

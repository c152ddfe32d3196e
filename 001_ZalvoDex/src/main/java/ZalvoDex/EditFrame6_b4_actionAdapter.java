/*
 * Forwards Fit button (b4) clicks to EditFrame6.b4_actionPerformed, which checks the rooms and
 * calls setNewTable(true).
 */
package ZalvoDex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditFrame6_b4_actionAdapter implements ActionListener
{
 EditFrame6 adaptee;
 EditFrame6_b4_actionAdapter(EditFrame6 adaptee)
 {
  this.adaptee = adaptee;
 }
 public void actionPerformed(ActionEvent e)
 {
    adaptee.b4_actionPerformed(e);
  }
}

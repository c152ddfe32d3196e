/*
 * Forwards Update button (b1) clicks to EditFrame6.b1_actionPerformed, which checks the rooms and
 * calls setNewTable(false).
 */
package ZalvoDex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditFrame6_b1_actionAdapter implements ActionListener
{
 EditFrame6 adaptee;
 EditFrame6_b1_actionAdapter(EditFrame6 adaptee)
 {
  this.adaptee = adaptee;
 }
 public void actionPerformed(ActionEvent e)
 {
    adaptee.b1_actionPerformed(e);
  }
}

/*
 * Forwards Back button (b0) clicks to EditFrame6.b0_actionPerformed, which hides the screen and
 * reshows the groups screen.
 */
package ZalvoDex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditFrame6_b0_actionAdapter implements ActionListener
{
 EditFrame6 adaptee;
 EditFrame6_b0_actionAdapter(EditFrame6 adaptee)
 {
  this.adaptee = adaptee;
 }
 public void actionPerformed(ActionEvent e)
 {
    adaptee.b0_actionPerformed(e);
  }
}

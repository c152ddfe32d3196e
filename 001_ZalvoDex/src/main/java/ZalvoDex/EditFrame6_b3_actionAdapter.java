/*
 * Forwards Help button (b3) clicks to EditFrame6.b3_actionPerformed, which shows the hint text in
 * the help window.
 */
package ZalvoDex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditFrame6_b3_actionAdapter implements ActionListener
{
 EditFrame6 adaptee;
 EditFrame6_b3_actionAdapter(EditFrame6 adaptee)
 {
  this.adaptee = adaptee;
 }
 public void actionPerformed(ActionEvent e)
 {
    adaptee.b3_actionPerformed(e);
  }
}

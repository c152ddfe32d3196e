/*
 * Relays mouse enter and exit events on the rooms table to EditFrame6's two handlers, whose bodies
 * are empty.
 */
package ZalvoDex;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class EditFrame6_table1_mouseAdapter extends MouseAdapter
{
 EditFrame6 adaptee;
 EditFrame6_table1_mouseAdapter(EditFrame6 adaptee)
 {
  this.adaptee = adaptee;
 }
 public void mouseEntered(MouseEvent e)
 {
  adaptee.table1_mouseEntered(e);
 }

 public void mouseExited(MouseEvent e)
 {
  adaptee.table1_mouseExited(e);
 }
}

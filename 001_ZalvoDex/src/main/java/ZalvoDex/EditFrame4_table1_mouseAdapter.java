/*
 * Sends the table's mouse-entered and mouse-exited events to EditFrame4's handlers; both are
 * empty, so neither event changes anything.
 */
package ZalvoDex;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class EditFrame4_table1_mouseAdapter extends MouseAdapter {

  EditFrame4 adaptee;

  EditFrame4_table1_mouseAdapter(EditFrame4 adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseEntered(MouseEvent e) {
    adaptee.table1_mouseEntered(e);
  }
  public void mouseExited(MouseEvent e) {
    adaptee.table1_mouseExited(e);
  }
}

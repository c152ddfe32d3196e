/*
 * Passes the mouse-entered and mouse-exited events from the table to the EditFrame3 handlers; the
 * other mouse events fall back to MouseAdapter's empty methods.
 */
package ZalvoDex;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class EditFrame3_table1_mouseAdapter extends MouseAdapter implements java.io.Serializable {

  EditFrame3 adaptee;

  EditFrame3_table1_mouseAdapter(EditFrame3 adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseEntered(MouseEvent e) {
    adaptee.table1_mouseEntered(e);
  }
  public void mouseExited(MouseEvent e) {
    adaptee.table1_mouseExited(e);
  }

}

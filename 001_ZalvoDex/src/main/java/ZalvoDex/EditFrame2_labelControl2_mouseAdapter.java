/*
 * Passes mouse enter and exit on the school-name label to EditFrame2 handlers, which set and then
 * clear the status-bar hint.
 */
package ZalvoDex;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class EditFrame2_labelControl2_mouseAdapter extends MouseAdapter {
  EditFrame2 adaptee;

  EditFrame2_labelControl2_mouseAdapter(EditFrame2 adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseEntered(MouseEvent e) {
    adaptee.labelControl2_mouseEntered(e);
  }
  public void mouseExited(MouseEvent e) {
    adaptee.labelControl2_mouseExited(e);
  }
}

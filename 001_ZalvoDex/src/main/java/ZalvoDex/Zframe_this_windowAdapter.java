/*
 * Calls the Zframe's this_windowClosed once the window has closed; other window events keep
 * WindowAdapter's empty defaults.
 */
package ZalvoDex;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class Zframe_this_windowAdapter extends WindowAdapter {
  Zframe adaptee;

  Zframe_this_windowAdapter(Zframe adaptee) {
    this.adaptee = adaptee;
  }
  public void windowClosed(WindowEvent e) {
    adaptee.this_windowClosed(e);
  }
}

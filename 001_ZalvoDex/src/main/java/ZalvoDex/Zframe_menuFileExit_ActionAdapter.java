/*
 * Hands each action event from its source to the Zframe's fileExit_actionPerformed, so the exit
 * handling stays inside the frame.
 */
package ZalvoDex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Zframe_menuFileExit_ActionAdapter implements ActionListener{
  Zframe adaptee;

  Zframe_menuFileExit_ActionAdapter(Zframe adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.fileExit_actionPerformed(e);
  }
}

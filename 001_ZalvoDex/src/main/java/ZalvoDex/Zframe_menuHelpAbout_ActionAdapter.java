/*
 * Hands each action event from its source to the Zframe's helpAbout_actionPerformed, so the about
 * handling stays inside the frame.
 */
package ZalvoDex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Zframe_menuHelpAbout_ActionAdapter implements ActionListener {
  Zframe adaptee;

  Zframe_menuHelpAbout_ActionAdapter(Zframe adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.helpAbout_actionPerformed(e);
  }
}

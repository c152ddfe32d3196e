/*
 * Shows a small borderless message window owned by a frame, with a label and an OK button that
 * closes it. The label starts with text from the Res resource bundle and setMessage replaces it.
 * display centers the window and makes it visible, and the button's adapter calls
 * b1_actionPerformed to dispose it.
 */
package ZalvoDex;

import borland.jbcl.control.BevelPanel;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

public class MBox extends Window{
  BevelPanel bp1 = new BevelPanel();
  /**
   * The bundle is loaded as each instance is created, and construction fails with
   * MissingResourceException if ZalvoDex.Res cannot be found.
   */
  ResourceBundle  res = ResourceBundle.getBundle("ZalvoDex.Res");
  Label l1 = new Label();
  Panel p1 = new Panel();
  Panel p2 = new Panel();
  Button b1 = new Button("OK");
  public MBox(Frame  f){
    super(f);
    setSize(250,100);
    setLayout(new BorderLayout());
    add( bp1,BorderLayout.CENTER);
    p2.setLayout(new FlowLayout());
    p2.add(b1);
    bp1.setLayout(new BorderLayout());
    bp1.add(l1,BorderLayout.CENTER);
    bp1.add(p2,BorderLayout.SOUTH);
    l1.setText(res.getString("Creating_lessons_"));
    b1.addActionListener(new MBox_b1_actionAdapter(this));

  }
  public void setMessage(String message){
    l1.setText(message);
  }
  void b1_actionPerformed(ActionEvent e) {
    dispose();
  }
  public void display(){
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension frameSize = this.getSize();
    if (frameSize.height > screenSize.height) {
        frameSize.height = screenSize.height;
    }
    if (frameSize.width > screenSize.width) {
        frameSize.width = screenSize.width;
    }
    this.setLocation((screenSize.width - frameSize.width) / 2,
    (screenSize.height - frameSize.height) / 2);
    show();
  }

}

/*
 * Stand-in for borland.jbcl.control.ColorChooser, written from its caller (Zframe's Format menu):
 * a modal colour dialog on javax.swing.JColorChooser. setVisible(true) returns when the dialog
 * closes; getResult() is then 1 after OK (getValue() being the chosen colour) and 2 otherwise.
 */
package borland.jbcl.control;

import java.awt.Color;
import java.awt.Frame;
import javax.swing.JColorChooser;
import javax.swing.JDialog;

public class ColorChooser {

  private String title = "";
  private Frame frame;
  private Color value;
  private int result;
  private JDialog dialog;

  public void setTitle(String title) {
    this.title = title;
  }

  public void setFrame(Frame frame) {
    this.frame = frame;
  }

  public void setValue(Color value) {
    this.value = value;
  }

  public Color getValue() {
    return value;
  }

  public int getResult() {
    return result;
  }

  public void setVisible(boolean visible) {
    if (!visible) {
      if (dialog != null)
        dialog.setVisible(false);
      return;
    }
    JColorChooser chooser = new JColorChooser(value != null ? value : Color.black);
    result = 2;
    dialog = JColorChooser.createDialog(frame, title, true, chooser, e -> {
      value = chooser.getColor();
      result = 1;
    }, null);
    dialog.setVisible(true);
    dialog.dispose();
    dialog = null;
  }
}

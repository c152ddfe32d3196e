/*
 * Stand-in for borland.jbcl.control.FontChooser, written from its caller (Zframe's Format > Font
 * > Size): a modal dialog choosing family, style and size, with a sample. setVisible(true) returns
 * when the dialog closes; getResult() is then 1 after OK (getValue() being the chosen font) and 2
 * otherwise. OK also sends an ActionEvent to the action listeners.
 */
package borland.jbcl.control;

import java.awt.AWTEventMulticaster;
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

public class FontChooser {

  private static final String[] STYLES = {"Plain", "Bold", "Italic", "Bold Italic"};

  private String title = "";
  private Frame frame;
  private Font value;
  private int result;
  private JDialog dialog;
  private ActionListener actionListener;

  public void setTitle(String title) {
    this.title = title;
  }

  public void setFrame(Frame frame) {
    this.frame = frame;
  }

  public void setValue(Font value) {
    this.value = value;
  }

  public Font getValue() {
    return value;
  }

  public int getResult() {
    return result;
  }

  public void addActionListener(ActionListener l) {
    actionListener = AWTEventMulticaster.add(actionListener, l);
  }

  public void setVisible(boolean visible) {
    if (!visible) {
      if (dialog != null)
        dialog.setVisible(false);
      return;
    }
    Font start = value != null ? value : new Font(Font.MONOSPACED, Font.PLAIN, 12);
    JComboBox<String> family = new JComboBox<String>(
        GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames());
    family.setSelectedItem(start.getFamily());
    JComboBox<String> style = new JComboBox<String>(STYLES);
    style.setSelectedIndex(start.getStyle());
    JSpinner size = new JSpinner(new SpinnerNumberModel(start.getSize(), 4, 96, 1));
    JLabel sample = new JLabel("AaBbYyZz 0123", JLabel.CENTER);
    Runnable update = () -> sample.setFont(new Font((String) family.getSelectedItem(),
        style.getSelectedIndex(), (Integer) size.getValue()));
    update.run();
    family.addActionListener(e -> update.run());
    style.addActionListener(e -> update.run());
    size.addChangeListener(e -> update.run());

    JButton ok = new JButton("OK");
    JButton cancel = new JButton("Cancel");
    result = 2;
    dialog = new JDialog(frame, title, true);
    ok.addActionListener(e -> {
      value = sample.getFont();
      result = 1;
      dialog.setVisible(false);
    });
    cancel.addActionListener(e -> dialog.setVisible(false));
    JPanel fields = new JPanel(new FlowLayout());
    fields.add(family);
    fields.add(style);
    fields.add(size);
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(ok);
    buttons.add(cancel);
    dialog.add(fields, BorderLayout.NORTH);
    dialog.add(sample, BorderLayout.CENTER);
    dialog.add(buttons, BorderLayout.SOUTH);
    dialog.setSize(480, 200);
    dialog.setLocationRelativeTo(frame);
    dialog.setVisible(true);
    dialog.dispose();
    dialog = null;
    if (result == 1 && actionListener != null)
      actionListener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "OK"));
  }
}

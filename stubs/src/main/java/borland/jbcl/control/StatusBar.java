/*
 * Stand-in for borland.jbcl.control.StatusBar, written from its callers (Zframe, EditFrame2..6):
 * one line of text on a flat, raised (1) or lowered (2) field.
 */
package borland.jbcl.control;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

public class StatusBar extends Component {

  private String text = "";
  private int inner;

  public void setText(String text) {
    this.text = text;
    repaint();
  }

  public void setBevelInner(int style) {
    inner = style;
    repaint();
  }

  public Dimension getPreferredSize() {
    if (isPreferredSizeSet())
      return super.getPreferredSize();
    Font font = getFont() != null ? getFont() : new Font(Font.DIALOG, Font.PLAIN, 12);
    return new Dimension(300, Math.max(20, getFontMetrics(font).getHeight() + 6));
  }

  public void paint(Graphics g) {
    g.setColor(getBackground());
    g.fillRect(0, 0, getWidth(), getHeight());
    if (inner == 1 || inner == 2) {
      g.draw3DRect(0, 0, getWidth() - 1, getHeight() - 1, inner == 1);
      g.draw3DRect(1, 1, getWidth() - 3, getHeight() - 3, inner == 1);
    }
    FontMetrics fm = g.getFontMetrics();
    g.setColor(getForeground());
    g.drawString(text, 5, (getHeight() - fm.getHeight()) / 2 + fm.getAscent());
  }
}

/*
 * Stand-in for borland.jbcl.control.ShapeControl, written from its only caller (the project's
 * AspectPicker): draws a sample shape, a filled rectangle, with or without its outline.
 */
package borland.jbcl.control;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

public class ShapeControl extends Component {

  private boolean drawEdge = true;

  public void setDrawEdge(boolean drawEdge) {
    this.drawEdge = drawEdge;
    repaint();
  }

  public Dimension getPreferredSize() {
    return isPreferredSizeSet() ? super.getPreferredSize() : new Dimension(40, 40);
  }

  public void paint(Graphics g) {
    int w = getWidth() - 9;
    int h = getHeight() - 9;
    g.setColor(getForeground());
    g.fillRect(4, 4, w, h);
    if (drawEdge) {
      g.setColor(Color.black);
      g.drawRect(4, 4, w, h);
    }
  }
}

/*
 * Stand-in for the outside class jclass.bwt.JCSeparator, written from its callers in ZalvoDex
 * (Zframe's toolbar panel): an etched line, horizontal by default, drawn across the middle of the
 * component.
 */
package jclass.bwt;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

public class JCSeparator extends Component {

  private int thickness = 1, orientation;

  public JCSeparator() {
  }

  /** Width of each of the two lines (dark and light) of the etched line. */
  public void setShadowThickness(int thickness) {
    this.thickness = Math.max(0, thickness);
    invalidate();
    repaint();
  }

  /** 0 horizontal, 1 vertical. */
  public void setOrientation(int orientation) {
    this.orientation = orientation;
    invalidate();
    repaint();
  }

  public void setPreferredSize(int width, int height) {
    setPreferredSize(new Dimension(width, height));
  }

  @Override
  public Dimension getPreferredSize() {
    if (isPreferredSizeSet()) {
      return super.getPreferredSize();
    }
    return orientation == 1 ? new Dimension(2 * thickness + 2, 10) : new Dimension(10, 2 * thickness + 2);
  }

  @Override
  public void paint(Graphics g) {
    int w = getWidth(), h = getHeight(), t = thickness;
    boolean vertical = orientation == 1;
    int at = (vertical ? w : h) / 2 - t;
    g.setColor(Color.gray);
    if (vertical) {
      g.fillRect(at, 0, t, h);
    } else {
      g.fillRect(0, at, w, t);
    }
    g.setColor(Color.white);
    if (vertical) {
      g.fillRect(at + t, 0, t, h);
    } else {
      g.fillRect(0, at + t, w, t);
    }
  }
}

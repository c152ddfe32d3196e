/*
 * Stand-in for borland.jbcl.control.BevelPanel, written from its callers (Zframe, Fit, AboutKc,
 * MBox, SMessage, AspectPicker): a Panel with an outer and an inner bevel (0 flat, 1 raised,
 * 2 lowered) and an optional background image tiled behind its children.
 */
package borland.jbcl.control;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Panel;
import java.io.File;
import java.io.IOException;
import javax.imageio.ImageIO;

public class BevelPanel extends Panel {

  private static final int BEVEL = 2;

  private int outer;
  private int inner;
  private Image texture;

  public void setBevelInner(int style) {
    inner = style;
    invalidate();
    repaint();
  }

  public void setBevelOuter(int style) {
    outer = style;
    invalidate();
    repaint();
  }

  /** Tiles the image file at path behind the children; a file that does not load gives none. */
  public void setTextureName(String path) {
    try {
      texture = ImageIO.read(new File(path.replace('\\', File.separatorChar)));
    }
    catch (IOException e) {
      texture = null;
    }
    repaint();
  }

  public Insets getInsets() {
    int n = width(outer) + width(inner);
    return new Insets(n, n, n, n);
  }

  public void paint(Graphics g) {
    Insets in = getInsets();
    if (texture != null) {
      int w = texture.getWidth(this);
      int h = texture.getHeight(this);
      Graphics t = g.create(in.left, in.top, getWidth() - in.left - in.right,
                            getHeight() - in.top - in.bottom);
      for (int y = 0; w > 0 && h > 0 && y < getHeight(); y += h)
        for (int x = 0; x < getWidth(); x += w)
          t.drawImage(texture, x, y, this);
      t.dispose();
    }
    int n = width(outer);
    bevel(g, outer, 0);
    bevel(g, inner, n);
    super.paint(g);
  }

  private static int width(int style) {
    return style == 1 || style == 2 ? BEVEL : 0;
  }

  /** Draws a bevel of the given style, starting at offset from the edges. */
  private void bevel(Graphics g, int style, int offset) {
    g.setColor(getBackground());
    for (int i = 0; i < width(style); i++)
      g.draw3DRect(offset + i, offset + i, getWidth() - 1 - 2 * (offset + i),
                   getHeight() - 1 - 2 * (offset + i), style == 1);
  }
}

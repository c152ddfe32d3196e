/*
 * Stand-in for borland.jbcl.control.GroupBox, written from its callers (EditFrame2..4,
 * LessonStats): a Panel framed by an etched line, with insets that keep the children inside it.
 */
package borland.jbcl.control;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;

public class GroupBox extends Panel {

  public Insets getInsets() {
    return new Insets(5, 5, 5, 5);
  }

  public void paint(Graphics g) {
    Color bg = getBackground();
    g.setColor(bg.darker());
    g.drawRect(1, 1, getWidth() - 4, getHeight() - 4);
    g.setColor(bg.brighter());
    g.drawRect(2, 2, getWidth() - 4, getHeight() - 4);
    super.paint(g);
  }
}

/*
 * Stand-in for the outside class jclass.bwt.JCGroupBox, written from its caller in ZalvoDex (Zframe,
 * which makes one and sets its bounds but never adds it anywhere): a panel framed by an etched
 * rectangle.
 */
package jclass.bwt;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Panel;

public class JCGroupBox extends Panel {

  public JCGroupBox() {
  }

  @Override
  public void paint(Graphics g) {
    g.setColor(Color.gray);
    g.drawRect(0, 0, getWidth() - 2, getHeight() - 2);
    g.setColor(Color.white);
    g.drawRect(1, 1, getWidth() - 2, getHeight() - 2);
    super.paint(g);
  }
}

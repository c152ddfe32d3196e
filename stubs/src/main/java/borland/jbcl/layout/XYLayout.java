/*
 * Stand-in for borland.jbcl.layout.XYLayout, written from its caller (ZalvoDex.Zframe, which only
 * constructs one): a layout that puts each component at an absolute position. The constraint is a
 * java.awt.Rectangle relative to the container's insets; a width or height of 0 or less means the
 * component's preferred one. Components added without a Rectangle keep their own bounds.
 */
package borland.jbcl.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.awt.Rectangle;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class XYLayout implements LayoutManager2, Serializable {

  private final Map<Component, Rectangle> places = new HashMap<Component, Rectangle>();

  public void addLayoutComponent(Component comp, Object constraints) {
    if (constraints instanceof Rectangle)
      places.put(comp, new Rectangle((Rectangle) constraints));
  }

  public void addLayoutComponent(String name, Component comp) {
  }

  public void removeLayoutComponent(Component comp) {
    places.remove(comp);
  }

  public void layoutContainer(Container parent) {
    for (Component c : parent.getComponents())
      c.setBounds(bounds(parent, c));
  }

  public Dimension preferredLayoutSize(Container parent) {
    Rectangle all = new Rectangle();
    for (Component c : parent.getComponents())
      all.add(bounds(parent, c));
    Insets in = parent.getInsets();
    return new Dimension(all.x + all.width + in.right, all.y + all.height + in.bottom);
  }

  public Dimension minimumLayoutSize(Container parent) {
    return preferredLayoutSize(parent);
  }

  public Dimension maximumLayoutSize(Container parent) {
    return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
  }

  public float getLayoutAlignmentX(Container parent) {
    return 0.5f;
  }

  public float getLayoutAlignmentY(Container parent) {
    return 0.5f;
  }

  public void invalidateLayout(Container parent) {
  }

  /** Where c goes in parent's coordinates. */
  private Rectangle bounds(Container parent, Component c) {
    Rectangle r = places.get(c);
    if (r == null)
      return c.getBounds();
    Insets in = parent.getInsets();
    Dimension d = c.getPreferredSize();
    return new Rectangle(in.left + r.x, in.top + r.y, r.width > 0 ? r.width : d.width,
                         r.height > 0 ? r.height : d.height);
  }
}

/*
 * Lays out a small picker. A label sits on top, and below it a text field sits over a
 * double-beveled panel that holds a scrollbar above a ShapeControl sample drawn without an edge.
 */
package borland.jbcl.control;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.io.Serializable;

class AspectPicker
    extends Container
    implements Serializable {
  ShapeControl sample = new ShapeControl();
  Scrollbar scrollbar = new Scrollbar(Scrollbar.HORIZONTAL);
  TextField text = new TextField("", 3);
  Label label = new Label();
  BevelPanel bevel = new BevelPanel();
  Panel pan1 = new Panel();

  public AspectPicker() {
    super();
    sample.setDrawEdge(false);
    bevel.setBevelInner(2);
    bevel.setBevelOuter(2);

    bevel.setLayout(new BorderLayout());
    pan1.setLayout(new BorderLayout());

    pan1.add(text, "North");
    pan1.add(bevel, "Center");

    bevel.add(sample, "Center");
    bevel.add(scrollbar, "North");

    this.setLayout(new BorderLayout());
    this.add(label, "North");
    this.add(pan1, "Center");

  }

  /**
   * Takes the layout's preferred size and shrinks it by 80 pixels in each direction; for example,
   * a 200x150 layout is reported as 120x70.
   */
  public Dimension getPreferredSize() {
    Dimension d = super.getPreferredSize();
    d.width -= 80;
    d.height -= 80;
    return d;
  }

}

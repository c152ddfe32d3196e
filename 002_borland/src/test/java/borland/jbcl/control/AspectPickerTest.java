/*
 * Packs an AspectPicker into a Frame, then sizes it to 300 by 200 and checks that label sits above
 * pan1, text above bevel and scrollbar above sample. Its preferred size must be the layout
 * manager's preferred size less 80 in each dimension. The frame is disposed to free its native
 * window.
 */
package borland.jbcl.control;

import org.junit.Test;

import java.awt.Dimension;
import java.awt.Frame;

import static org.junit.Assert.*;

public class AspectPickerTest {
  @Test public void laysOutItsPartsAndAsksForEightyPixelsLess() { // L7
    Frame frame = new Frame();
    AspectPicker picker = new AspectPicker();
    frame.add(picker);
    frame.pack();
    picker.setSize(300, 200);
    picker.validate();
    assertTrue(picker.label.getY() < picker.pan1.getY());
    assertTrue(picker.text.getY() < picker.bevel.getY());
    assertTrue(picker.scrollbar.getY() < picker.sample.getY());
    Dimension layout = picker.getLayout().preferredLayoutSize(picker);
    assertEquals(new Dimension(layout.width - 80, layout.height - 80), picker.getPreferredSize());
    frame.dispose();
  }
}

/*
 * Stand-in for borland.jbcl.control.DecoratedFrame, written from its callers (Zframe and the other
 * ZalvoDex frames that extend it): a Frame that receives its own window events, so subclasses
 * can override processWindowEvent, and that can take its icon from an image file.
 */
package borland.jbcl.control;

import java.awt.AWTEvent;
import java.awt.Frame;
import java.awt.Image;
import java.io.File;
import java.io.IOException;
import javax.imageio.ImageIO;

public class DecoratedFrame extends Frame {

  public DecoratedFrame() {
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
  }

  /** Uses the image file at path (relative to the working directory) as the icon, if it loads. */
  public void setIconImageName(String path) {
    try {
      Image image = ImageIO.read(new File(path.replace('\\', File.separatorChar)));
      if (image != null)
        setIconImage(image);
    }
    catch (IOException e) {
      // No icon then.
    }
  }
}

/*
 * Builds a small message frame holding one loading label, sized and centered on the screen during
 * construction; it never makes itself visible, so a caller has to show it and later close it.
 */
package ZalvoDex;

import borland.jbcl.control.DecoratedFrame;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Label;
import java.awt.SystemColor;
import java.awt.Toolkit;

public class Introframe extends DecoratedFrame {
  Label label1 = new Label();
  FlowLayout flowLayout1 =new FlowLayout();
  public Introframe() {
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  private void jbInit() throws Exception{
    this.setSize(501,501);
    // This size replaces the one set just above, so the frame ends up 457 by 188 before centering.
    this.setSize(new Dimension(457,188));
    this.setTitle("SchoolMason Message");
    label1.setBackground(SystemColor.control);
    label1.setText("Loading SchoolMason.......");
    this.add(label1, BorderLayout.CENTER);
     //center on screen
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension frameSize = this.getSize();
    if (frameSize.height > screenSize.height) {
        frameSize.height = screenSize.height;
    }
    if (frameSize.width > screenSize.width) {
        frameSize.width = screenSize.width;
    }
    this.setLocation((screenSize.width - frameSize.width) / 2,
    (screenSize.height - frameSize.height) / 2);

  }
}

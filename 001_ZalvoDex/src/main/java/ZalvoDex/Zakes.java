package ZalvoDex;

import java.awt.Dimension;
import java.awt.Toolkit;


/**
 * Starts the application by building, placing and showing the main frame.
 */
public class Zakes {
  boolean packFrame = false;

  //Construct the application
  public Zakes() {
    Zframe frame = new Zframe();
    //Validate frames that have preset sizes
    //Pack frames that have useful preferred size info, e.g. from their layout
    if (packFrame) {
      frame.pack();
    }
    else {
      frame.validate();
    }
    //Center the window horizontally, at the top of the screen
    Dimension screenSize=Toolkit.getDefaultToolkit().getScreenSize();
    Dimension frameSize=frame.getSize();
    if (frameSize.height>screenSize.height)
        frameSize.height=screenSize.height;
    if (frameSize.width>screenSize.width)
        frameSize.width=screenSize.width;
    frame.setLocation((screenSize.width-frameSize.width)/2, 0);
    frame.setVisible(true);
  }
  //Main method
  public static void main(String[] args) {
    new Zakes();
  }

}

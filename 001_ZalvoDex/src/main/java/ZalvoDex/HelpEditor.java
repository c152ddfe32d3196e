/*
 * Builds a fixed-size help window whose text explains how to open the user manual in a web browser
 * by hand. The constructor lays out the frame and text once. display centers the frame on the
 * screen and shows it. Closing the window disposes it, so a new instance is needed to show the
 * help again.
 */
package ZalvoDex;

import borland.jbcl.control.DecoratedFrame;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.TextArea;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;

public class HelpEditor extends DecoratedFrame {
  TextArea txa = new TextArea();
  public HelpEditor() {
   try {
      // Setup errors are only printed, so the object is still created even if jbInit fails part
      // way.
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  private void jbInit() throws Exception{
    this.setLayout(new BorderLayout());
    this.setTitle("SchoolMason Help");
    this.setIconImageName("Images\\newlog4.gif");
    this.setSize(350,400);
    // The lines are joined with explicit newlines; where a piece ends without one, the next piece
    // continues on the same line of the text area.
    txa.setText("          Help\n          ------\n"+
        "Unfortunately your computer does not have a web\n"+
        " Browser or SchoolMason cannot find its location.!!"+
        "The SchoolMason User  Manual  can  be read\n"+
        "    using your favorite Web Browser. To do this\n"+
        "      >Click on Windows Start button and go to \n"+
        "       Programs|Windows Explorer.\n"+
        "      >In Windows Explorer click on the SchoolMason\n"+
        "       folder  ( or  the  directory  where  you\n"+
        "       installed SchoolMason)."+
        "\n"+
        "      >You should see the  SchoolMasonHelp icon\n"+
        "       on the right pane of Windows Explorer.\n"+
        "      >Double  click  on this icon  to open your\n"+
        "       browser with Schoolmason Help displayed.\n"+
        "\n"+
        "  You may find it convenient to create a short\n"+
        "    cut to SchoolMason Help on your desktop."+
        "This\n"+
        "    way you can open the Help System easily while\n"+
        "    you are working in SchoolMason. If you are a\n"+
        "    new user it is recommended  that you keep\n"+
        "    SchoolMason Help system open in your browser \n"+
        "    while working in SchoolMason. This way you can\n"+
        "    switch back and forth between the program and \n"+
        "    the User Manual.");

    this.setLayout(new BorderLayout());
    this.add(txa,BorderLayout.CENTER);
  }
  protected void processWindowEvent(WindowEvent e) {
    // A close request disposes the frame instead of hiding it, releasing its native resources.
    if(e.getID() == WindowEvent.WINDOW_CLOSING) {
      dispose();
    }
  }
  public void display(){
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension frameSize = this.getSize();
    if (frameSize.height > screenSize.height) {
        frameSize.height = screenSize.height;
    }
    if (frameSize.width > screenSize.width) {
        frameSize.width = screenSize.width;
    }
    // Centers using the clamped size: for a 1024 by 768 screen and this 350 by 400 frame, the
    // top-left corner lands at (337, 184).
    this.setLocation((screenSize.width - frameSize.width) / 2,
    (screenSize.height - frameSize.height) / 2);
    this.setVisible(true);
  }

}

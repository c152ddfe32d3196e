/*
 * Small help window: setMessage replaces the text area contents, and display places the frame at
 * the right edge of the screen, vertically centred, and shows it. Closing the window disposes it.
 */
package ZalvoDex;

import borland.jbcl.control.DecoratedFrame;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dimension;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;

public class HelpBox extends DecoratedFrame
{
  Panel p1 = new Panel();
  TextArea txa = new TextArea("Help Screen", 150, 100, TextArea.SCROLLBARS_NONE);
  Button b = new Button("OK");
  Panel p2 = new Panel();

  public HelpBox()
  {
   this.setTitle("SchoolMason Help");
   this.setSize(200, 150);
   p1.setLayout(new BorderLayout());
   p1.add(txa, BorderLayout.CENTER);
   this.add(p1);
   try
   {
    jbInit();
   }
   catch(Exception e)
   {
    e.printStackTrace();
   }
  }

  public void setMessage(String stz)
  {
   txa.setText(stz);
  }

  public void display()
  {
    Dimension dt = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension mydim = this.getSize();
    if (mydim.height > dt.height) {mydim.height = dt.height;}
    if (mydim.width > dt.width)   {mydim.width = dt.width;}
    // Example: on a 1024×768 screen a 200×150 box lands at x = 1024-200-10 = 814 and y =
    // (768-150)/2 = 309.
    this.setLocation(dt.width-mydim.width-10, (dt.height-mydim.height)/2);
    this.setVisible(true);
  }

  protected void processWindowEvent(WindowEvent we)
  {
   if (we.getID() == we.WINDOW_CLOSING)
   {
     this.dispose();
   }
  }

  private void jbInit() throws Exception {
    // This runs after the constructor's setTitle, so the title shown is "Help".
    this.setTitle("Help");
  }
}

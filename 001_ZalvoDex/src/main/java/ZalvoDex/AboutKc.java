/*
 * A borderless window, owned by the given frame, shows a textured image panel with one icon button
 * at its center; clicking the button disposes the window. The constructor builds the layout and
 * wires the listener, and display() then places the window in the middle of the screen and shows
 * it.
 */
package ZalvoDex;

import borland.jbcl.control.BevelPanel;
import borland.jbcl.layout.GridBagConstraints2;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//****************Panel About the KC  No tab ******************

class AboutKc extends Window
{
  BevelPanel p = new BevelPanel();
  JButton jb = new JButton();
  Panel ap = new Panel();
  SMessage mess = new SMessage();

  public AboutKc(Zframe f) 
    {
     super(f);

     this.setSize(435,250);

     // A fixed 36x36 preferred size lets the icon set the button's footprint, because the layout
     // below never stretches it.
     jb.setPreferredSize(new Dimension(36,36));
     jb.setIcon(new ImageIcon("Images//okbut1.gif"));
     jb.setIcon(new ImageIcon("Images//okbut.gif"));
     // With no border and no opaque fill, only the icon is drawn over the panel's texture.
     jb.setBorderPainted(false);
     jb.setOpaque(false);

//=============sets grph on panel      
        this.setLayout(new BorderLayout());
        p.setTextureName("Images//logab.gif");
        this.add(p, BorderLayout.CENTER);

        p.setLayout(new GridBagLayout());
        // With the panel's only component, weights of 1.0, CENTER anchor and fill NONE, the button
        // stays at its preferred size in the middle of the panel.
        p.add(jb,new GridBagConstraints2(
            1,1, 
            1,1, 
            1.0,1.0, 
            GridBagConstraints.CENTER, 
            GridBagConstraints.NONE,
            new Insets(0,3,0,3), 
            0,0) );
//ActionListener
   jb.addActionListener(new JbActionListener());       
  }
//*************** ActionListener ********************     
  class JbActionListener implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
     {
         jb_actionPerformed(e);
     }
  }

  void jb_actionPerformed(ActionEvent e)
  {
      this.dispose();
  }
//======================Show self centered on screen
 
 public void display()
  {
    // The window is clamped to the screen so the offsets cannot go negative; for example, a
    // 1024x768 screen and this 435x250 window give the location (294,259).
    Dimension ds = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension dc = this.getSize();
    if( dc.height > ds.height)dc.height = ds.height;
    if( dc.width > ds.width)dc.width = ds.width;
    this.setLocation((ds.width-dc.width)/2,(ds.height-dc.height)/2);
    this.show();
  }
//*************************************************  
}

/*
 * Shows a small status window with one line of text that reads "Creating lessons......" until
 * setMessage replaces it. display centres the frame on the screen before making it visible.
 * Closing the window disposes the frame.
 */
package ZalvoDex;

import borland.jbcl.control.BevelPanel;
import borland.jbcl.control.DecoratedFrame;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;

public class SMessage extends DecoratedFrame {
	BevelPanel p1=new BevelPanel();
	Label l1=new Label();

	public SMessage() {
		this.setSize(300,60);
		setLayout(new BorderLayout());
		add(p1,"Center");
		p1.setLayout(new BorderLayout());
		p1.add(l1,"Center");
		l1.setText("Creating lessons......");
		try {
			jbInit();
		}

		catch(Exception e) {
			e.printStackTrace();
		}
	}

	public void setMessage(String mes){
		l1.setText(mes);
	}

	public String getMessage(){
		return l1.getText();
	}

	/**
	 * Only WINDOW_CLOSING is acted on, and it disposes the frame. The superclass method is not
	 * called, so window listeners registered on this frame receive no events.
	 */
	protected void processWindowEvent(WindowEvent e) {

		if(e.getID()==java.awt.event.WindowEvent.WINDOW_CLOSING)
			dispose();
	}

	public void display(){
		//centre on screen...
       Dimension screenSize=Toolkit.getDefaultToolkit().getScreenSize();
       Dimension frameSize=this.getSize();

       // Clamps the frame size to the screen so the centred origin is never negative; a 300x60
       // frame on a 1024x768 screen is placed at (362, 354).
       if (frameSize.height>screenSize.height)
           frameSize.height=screenSize.height;

       if (frameSize.width>screenSize.width)
           frameSize.width=screenSize.width;

       setLocation((screenSize.width-frameSize.width)/2,
                   (screenSize.height-frameSize.height)/2);
       setVisible(true);
	}

	private void jbInit() throws Exception {
		this.setTitle("Message");
	}

}

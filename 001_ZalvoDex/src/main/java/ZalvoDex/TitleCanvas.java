/*
 * Draws a fixed 820-by-24 title strip: a border of hard-coded lines in the first colour, with the
 * title text at (5,15) in the second colour. The setters change the text and colours without
 * repainting, so a change shows only on the next paint.
 */
package ZalvoDex;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;

//****helper class TitleCanvas *****
public class TitleCanvas extends Canvas{
	Font fon;
	Color col=Color.orange;         //border color
	Color col2=new Color(134,46,53);   //textcolor
	Dimension dim;
	String titl1;
	String titl2;

	public TitleCanvas(){
		setSize(820,24);
		titl1="";
		titl2="";

		fon=new Font("SanSerif",12,12);
		setBackground(Color.white);
		repaint();
	}
	public void setTitle( String subj){titl1=subj;}

	public void setColor(Color c1){col=c1;}
	public void setColor2(Color c2){col2=c2;}
	public void paint(Graphics g){
		//border...
		g.setColor(col);
		g.drawLine(0,20,819,20);
		g.drawLine(0,22,819,22);
		g.drawLine(0,0,819,0);
		g.drawLine(2,2,817,2);
		g.drawLine(0,0,0,24);
		g.drawLine(2,2,2,25);
		g.drawLine(819,0,819,40);
		g.drawLine(817,2,817,40);
		//inscriptions.....
		g.setColor(col2);
		g.drawString(titl1,5,15);


	}
}

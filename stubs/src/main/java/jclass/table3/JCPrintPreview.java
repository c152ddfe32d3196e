/*
 * Stand-in for the outside class jclass.table3.JCPrintPreview, written from its callers in ZalvoDex
 * (Zframe's preview actions): a window showing the pages of a JCPrintTable one at a time, with
 * Previous, Next and Close buttons. It closes on its close box.
 */
package jclass.table3;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Label;
import java.awt.Panel;
import java.awt.RenderingHints;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;

public class JCPrintPreview extends Frame {

  private static final double ZOOM = 1.5;
  private final JCPrintTable pages;
  private final Label status = new Label("Page 1 of 1", Label.CENTER);
  private int page;
  private BufferedImage image;

  private final Canvas sheet = new Canvas() {
    @Override
    public void paint(Graphics g) {
      if (image != null) {
        double s = Math.min((getWidth() - 20) / (double) image.getWidth(), (getHeight() - 20) / (double) image.getHeight());
        int w = (int) (image.getWidth() * s), h = (int) (image.getHeight() * s);
        ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(image, (getWidth() - w) / 2, (getHeight() - h) / 2, w, h, null);
      }
    }
  };

  public JCPrintPreview(String title, JCPrintTable pages) {
    super(title);
    this.pages = pages;
    Panel bar = new Panel();
    Button previous = new Button("Previous"), next = new Button("Next"), close = new Button("Close");
    previous.addActionListener(e -> showPage(page - 1));
    next.addActionListener(e -> showPage(page + 1));
    close.addActionListener(e -> dispose());
    bar.add(previous);
    bar.add(status);
    bar.add(next);
    bar.add(close);
    add(bar, BorderLayout.NORTH);
    sheet.setBackground(Color.gray);
    add(sheet, BorderLayout.CENTER);
    addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent e) {
        dispose();
      }
    });
    setSize(640, 860);
  }

  /** Shows page number page (0 = the first) and makes the window visible. */
  public void showPage(int page) {
    int n = pages.numPages();
    this.page = Math.max(0, Math.min(page, n - 1));
    image = pages.pageImage(this.page, ZOOM);
    status.setText("Page " + (this.page + 1) + " of " + n);
    sheet.repaint();
    if (!isVisible()) {
      setLocationRelativeTo(null);
      setVisible(true);
    }
    toFront();
  }
}

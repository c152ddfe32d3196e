/*
 * Stands in for a printer device. JCPrintTable hands its pages here instead of to a PrinterJob when
 * no printer is available (none installed, or a headless run). Like a printer, it asks the
 * Printable for page 0, 1, ... until there is no such page, and it writes each page as a PNG image
 * (page1.png, page2.png, ...) into the folder named by the system property printout.dir, by default
 * "printout" in the working directory.
 */
package jclass.table3;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

final class FilePrinter {

  private static final int DOTS_PER_POINT = 2;

  private FilePrinter() {
  }

  static void print(Printable pages, PageFormat format) throws PrinterException, IOException {
    File dir = new File(System.getProperty("printout.dir", "printout"));
    if (!dir.isDirectory() && !dir.mkdirs()) {
      throw new IOException("cannot make the folder " + dir);
    }
    for (int i = 0;; i++) {
      BufferedImage image = new BufferedImage((int) format.getWidth() * DOTS_PER_POINT,
          (int) format.getHeight() * DOTS_PER_POINT, BufferedImage.TYPE_INT_RGB);
      Graphics2D g = image.createGraphics();
      g.setColor(Color.white);
      g.fillRect(0, 0, image.getWidth(), image.getHeight());
      g.scale(DOTS_PER_POINT, DOTS_PER_POINT);
      int result = pages.print(g, format, i);
      g.dispose();
      if (result != Printable.PAGE_EXISTS) {
        System.out.println("Printed " + i + " page(s) to " + dir.getAbsolutePath());
        return;
      }
      ImageIO.write(image, "png", new File(dir, "page" + (i + 1) + ".png"));
    }
  }
}

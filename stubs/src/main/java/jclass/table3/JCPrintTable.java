/*
 * Stand-in for the outside class jclass.table3.JCPrintTable, written from its callers in ZalvoDex
 * (Zframe's print and preview actions): the page setup of a Table and the painter of its pages.
 * Sizes are in points (1/72 inch). Each page shows the column labels and as many rows as fit in the
 * body (the page within its margins), scaled down when the table is wider than the body. The
 * Table's print listeners draw the header band (top margin) and footer band (bottom margin) and
 * are told about the body after the table part is drawn.
 */
package jclass.table3;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class JCPrintTable {

  private final Table table;
  private Insets margins = new Insets(72, 72, 72, 72);
  private int pageWidth, pageHeight;

  /** A default page for this table; the table keeps it as its setup for Table.print(). */
  public JCPrintTable(Table table) {
    this.table = table;
    PageFormat page = new PageFormat();
    pageWidth = (int) page.getWidth();
    pageHeight = (int) page.getHeight();
    table.printSetup = this;
  }

  public void setPageMargins(Insets margins) {
    this.margins = (Insets) margins.clone();
  }

  public int getPageWidth() {
    return pageWidth;
  }

  public int getPageHeight() {
    return pageHeight;
  }

  public void setPageWidth(int width) {
    pageWidth = width;
  }

  public void setPageHeight(int height) {
    pageHeight = height;
  }

  int numPages() {
    return pages().size();
  }

  /** Paints page number page (0 = first) with its top-left corner at the origin of g. */
  void paintPage(Graphics2D g, int page) {
    List<int[]> pages = pages();
    int[] xs = table.columnEdges(), ys = table.rowEdges(), rows = pages.get(page);
    int last = table.numColumns() - 1, labels = ys[1] - ys[0];
    int w = pageWidth - margins.left - margins.right, h = pageHeight - margins.top - margins.bottom;
    g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
    g.setColor(Color.white);
    g.fillRect(0, 0, pageWidth, pageHeight);
    Graphics2D body = (Graphics2D) g.create(margins.left, margins.top, w, h);
    body.scale(scale(), scale());
    // shrunk grid lines thinner than a pixel vanish unless antialiased
    body.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    Graphics part = body.create(0, 0, xs[last + 2], labels);
    table.paintCells(part, -1, -1, -1, last, true);
    part.dispose();
    part = body.create(0, labels, xs[last + 2], ys[rows[1] + 2] - ys[rows[0] + 1]);
    table.paintCells(part, rows[0], rows[1], -1, last, true);
    part.dispose();
    body.dispose();
    fire(0, g.create(margins.left, 0, w, margins.top), page, pages.size());
    fire(1, g.create(margins.left, margins.top, w, h), page, pages.size());
    fire(2, g.create(margins.left, pageHeight - margins.bottom, w, margins.bottom), page, pages.size());
  }

  BufferedImage pageImage(int page, double zoom) {
    BufferedImage image = new BufferedImage((int) (pageWidth * zoom), (int) (pageHeight * zoom),
        BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    g.scale(zoom, zoom);
    paintPage(g, page);
    g.dispose();
    return image;
  }

  /** Prints all pages through the print dialog, or to the file printer when there is no printer. */
  void print() {
    PageFormat format = new PageFormat();
    Paper paper = new Paper();
    paper.setSize(pageWidth, pageHeight);
    paper.setImageableArea(0, 0, pageWidth, pageHeight);
    format.setPaper(paper);
    Printable pages = (g, f, i) -> {
      if (i >= numPages()) {
        return Printable.NO_SUCH_PAGE;
      }
      paintPage((Graphics2D) g, i);
      return Printable.PAGE_EXISTS;
    };
    try {
      if (GraphicsEnvironment.isHeadless() || PrinterJob.lookupPrintServices().length == 0) {
        FilePrinter.print(pages, format);
      } else {
        PrinterJob job = PrinterJob.getPrinterJob();
        job.setPrintable(pages, format);
        if (!job.printDialog()) {
          return;
        }
        job.print();
      }
    } catch (PrinterException | IOException e) {
      e.printStackTrace();
      return;
    }
    JCPrintEvent end = new JCPrintEvent(null, numPages(), numPages());
    for (JCPrintAdapter a : new ArrayList<>(table.printListeners)) {
      a.printEnd(end);
    }
  }

  private double scale() {
    int width = table.columnEdges()[table.numColumns() + 1];
    return width <= 0 ? 1 : Math.min(1, (pageWidth - margins.left - margins.right) / (double) width);
  }

  /** The first and last data row of each page. */
  private List<int[]> pages() {
    int[] ys = table.rowEdges();
    double room = (pageHeight - margins.top - margins.bottom) / scale() - (ys[1] - ys[0]);
    List<int[]> pages = new ArrayList<>();
    int first = 0, n = table.numRows();
    for (int r = 1; r < n; r++) {
      if (ys[r + 2] - ys[first + 1] > room) {
        pages.add(new int[] {first, r - 1});
        first = r;
      }
    }
    pages.add(new int[] {first, n - 1});
    return pages;
  }

  /** Calls the print listeners for one band (0 header, 1 body, 2 footer) and disposes g. */
  private void fire(int band, Graphics g, int page, int count) {
    g.setFont(table.getFont());
    g.setColor(Color.black);
    JCPrintEvent e = new JCPrintEvent(g, page + 1, count);
    for (JCPrintAdapter a : new ArrayList<>(table.printListeners)) {
      if (band == 0) {
        a.printPageHeader(e);
      } else if (band == 1) {
        a.printPageBody(e);
      } else {
        a.printPageFooter(e);
      }
    }
    g.dispose();
  }
}

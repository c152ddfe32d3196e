/*
 * Stand-in for the outside class jclass.table3.JCPrintEvent, written from its caller in ZalvoDex
 * (Zframe's page header and footer): one band of one page being drawn.
 */
package jclass.table3;

import java.awt.Graphics;

public class JCPrintEvent {

  private final Graphics graphics;
  private final int page, numPages;

  JCPrintEvent(Graphics graphics, int page, int numPages) {
    this.graphics = graphics;
    this.page = page;
    this.numPages = numPages;
  }

  /** Graphics of the band, origin at its top-left corner and clipped to it; null for printEnd. */
  public Graphics getGraphics() {
    return graphics;
  }

  /** The page number, counted from 1. */
  public int getPage() {
    return page;
  }

  public int getNumPages() {
    return numPages;
  }
}

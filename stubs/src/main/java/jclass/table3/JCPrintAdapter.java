/*
 * Stand-in for the outside class jclass.table3.JCPrintAdapter, written from its caller in ZalvoDex
 * (Zframe's anonymous subclass): receives the page bands of a printed or previewed Table.
 */
package jclass.table3;

public class JCPrintAdapter {

  /** Draws into the top margin of a page. */
  public void printPageHeader(JCPrintEvent e) {
  }

  /** Called after the table part of a page is drawn, with the body band. */
  public void printPageBody(JCPrintEvent e) {
  }

  /** Draws into the bottom margin of a page. */
  public void printPageFooter(JCPrintEvent e) {
  }

  /** Called once after the last page of a print job. */
  public void printEnd(JCPrintEvent e) {
  }
}

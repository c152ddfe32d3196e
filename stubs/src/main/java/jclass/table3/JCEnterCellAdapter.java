/*
 * Stand-in for the outside class jclass.table3.JCEnterCellAdapter, written from its callers in
 * ZalvoDex (the six *_enterCellAdapter classes): receives a Table's enter-cell events. When the
 * current cell changes, the Table calls enterCellBegin and then enterCellEnd, both for the cell
 * just entered.
 */
package jclass.table3;

public class JCEnterCellAdapter {

  public void enterCellBegin(JCEnterCellEvent e) {
  }

  public void enterCellEnd(JCEnterCellEvent e) {
  }
}

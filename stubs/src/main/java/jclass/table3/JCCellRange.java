/*
 * Stand-in for the outside class jclass.table3.JCCellRange, written from its callers in ZalvoDex
 * (Zframe, EditFrame3, EditFrame5, Fit): an inclusive block of cells, used for spans and for border
 * settings. Row or column -1 stands for the label row or column.
 */
package jclass.table3;

public class JCCellRange {

  final int r0, c0, r1, c1;

  public JCCellRange(int startRow, int startCol, int endRow, int endCol) {
    r0 = Math.min(startRow, endRow);
    c0 = Math.min(startCol, endCol);
    r1 = Math.max(startRow, endRow);
    c1 = Math.max(startCol, endCol);
  }

  boolean contains(int r, int c) {
    return r >= r0 && r <= r1 && c >= c0 && c <= c1;
  }
}

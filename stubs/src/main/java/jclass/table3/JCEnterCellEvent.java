/*
 * Stand-in for the outside class jclass.table3.JCEnterCellEvent, written from its callers in
 * ZalvoDex (EditFrame3-6 read the column to pick a status hint): the cell a Table has entered.
 */
package jclass.table3;

public class JCEnterCellEvent {

  private final int column;

  JCEnterCellEvent(int column) {
    this.column = column;
  }

  /** The 0-based data column of the entered cell. */
  public int getColumn() {
    return column;
  }
}

/*
 * Stand-in for the outside class jclass.table3.TableDataAdapter, written from its one subclass in
 * ZalvoDex (Zframe_currentDataSource_tableDataAdapter), which is never registered anywhere.
 */
package jclass.table3;

public class TableDataAdapter {

  public void dataChanged(TableDataEvent e) {
  }
}

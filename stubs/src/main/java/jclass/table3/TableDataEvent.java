/*
 * Stand-in for the outside class jclass.table3.TableDataEvent, written from its callers in ZalvoDex,
 * which only name the type (Zframe.currentDataSource_dataChanged and its adapter).
 */
package jclass.table3;

import java.util.EventObject;

public class TableDataEvent extends EventObject {

  TableDataEvent(Object source) {
    super(source);
  }
}

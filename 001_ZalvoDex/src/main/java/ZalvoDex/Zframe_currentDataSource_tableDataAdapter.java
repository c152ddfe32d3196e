/*
 * Forwards each table data-change event to the Zframe's currentDataSource_dataChanged, leaving the
 * other data-event callbacks at their empty defaults.
 */
package ZalvoDex;

import jclass.table3.TableDataAdapter;
import jclass.table3.TableDataEvent;

class Zframe_currentDataSource_tableDataAdapter extends TableDataAdapter {
  Zframe adaptee;

  Zframe_currentDataSource_tableDataAdapter(Zframe adaptee) {
    this.adaptee = adaptee;
  }
  public void dataChanged(TableDataEvent e) {
    adaptee.currentDataSource_dataChanged(e);
  }
}

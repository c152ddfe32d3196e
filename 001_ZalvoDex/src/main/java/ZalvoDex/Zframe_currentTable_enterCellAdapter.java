/*
 * Routes a table's enter-cell begin and end events to the matching currentTable_enterCellBegin and
 * currentTable_enterCellEnd methods on the Zframe it was built with.
 */
package ZalvoDex;

import jclass.table3.JCEnterCellAdapter;
import jclass.table3.JCEnterCellEvent;

class Zframe_currentTable_enterCellAdapter extends JCEnterCellAdapter {
  Zframe adaptee;

  Zframe_currentTable_enterCellAdapter(Zframe adaptee) {
    this.adaptee = adaptee;
  }
  public void enterCellBegin(JCEnterCellEvent e) {
    adaptee.currentTable_enterCellBegin(e);
  }
  public void enterCellEnd(JCEnterCellEvent e) {
    adaptee.currentTable_enterCellEnd(e);
  }
}

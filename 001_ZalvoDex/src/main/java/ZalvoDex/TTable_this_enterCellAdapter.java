/*
 * Forwards the jclass table's enter-cell-begin events to the owning TTable's this_enterCellBegin,
 * leaving enter-cell-end at the adapter's default.
 */
package ZalvoDex;

import jclass.table3.JCEnterCellAdapter;
import jclass.table3.JCEnterCellEvent;

class TTable_this_enterCellAdapter extends JCEnterCellAdapter {
  TTable adaptee;

  TTable_this_enterCellAdapter(TTable adaptee) {
    this.adaptee = adaptee;
  }
  public void enterCellBegin(JCEnterCellEvent e) {
    adaptee.this_enterCellBegin(e);
  }
}

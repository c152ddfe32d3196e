/*
 * Passes a table's cell events to an EditFrame4. The begin and the end events both go to
 * adaptee.enterCellBegin, so that one method handles both kinds.
 */
package ZalvoDex;

import jclass.table3.JCEnterCellAdapter;
import jclass.table3.JCEnterCellEvent;

class Table1_enterCellAdapter extends JCEnterCellAdapter {
  EditFrame4 adaptee;

  Table1_enterCellAdapter(EditFrame4 adaptee) {
    this.adaptee = adaptee;
  }
  public void enterCellBegin(JCEnterCellEvent e) {
    adaptee.enterCellBegin(e);
  }
  public void enterCellEnd(JCEnterCellEvent e) {
    adaptee.enterCellBegin(e);
  }
}

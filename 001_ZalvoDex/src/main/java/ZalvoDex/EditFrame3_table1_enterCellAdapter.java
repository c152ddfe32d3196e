/*
 * Passes the table's enter-cell begin and end events to the EditFrame3 methods of the same name,
 * so the frame handles them without subclassing the JClass adapter.
 */
package ZalvoDex;

import jclass.table3.JCEnterCellAdapter;
import jclass.table3.JCEnterCellEvent;

class EditFrame3_table1_enterCellAdapter extends JCEnterCellAdapter implements java.io.Serializable {

  EditFrame3 adaptee;

  EditFrame3_table1_enterCellAdapter(EditFrame3 adaptee) {
    this.adaptee = adaptee;
  }
  public void enterCellBegin(JCEnterCellEvent e) {
    adaptee.enterCellBegin(e);
  }
  public void enterCellEnd(JCEnterCellEvent e) {
    adaptee.enterCellEnd(e);
  }

}

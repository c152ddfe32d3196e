/*
 * Relays cell-entry events from the rooms table to EditFrame6; both the begin and the end event
 * call enterCellBegin, which sets the status-bar hint for the column.
 */
package ZalvoDex;

import jclass.table3.JCEnterCellAdapter;
import jclass.table3.JCEnterCellEvent;

class EditFrame6_table1_enterCellAdapter extends JCEnterCellAdapter
{
  EditFrame6 adaptee;
   EditFrame6_table1_enterCellAdapter(EditFrame6 adaptee)
  {
    this.adaptee = adaptee;
  }
  public void enterCellBegin(JCEnterCellEvent e)
  {
    adaptee.enterCellBegin(e);
  }

  public void enterCellEnd(JCEnterCellEvent e)
  {
    adaptee.enterCellBegin(e);
  }
}

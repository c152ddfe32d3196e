/*
 * Passes table1's cell-entry events to EditFrame5, whose enterCellBegin shows a status-bar hint
 * for the column being entered.
 */
package ZalvoDex;

import jclass.table3.JCEnterCellAdapter;
import jclass.table3.JCEnterCellEvent;

class EditFrame5_table1_enterCellAdapter extends JCEnterCellAdapter {
    EditFrame5 adaptee;

	EditFrame5_table1_enterCellAdapter(EditFrame5 adaptee) {
	this.adaptee = adaptee;
   }
   public void enterCellBegin(JCEnterCellEvent ev) {
      adaptee.enterCellBegin(ev);
    }
   
  public void enterCellEnd(JCEnterCellEvent ev) {adaptee.enterCellBegin(ev);}
  }

/*
 * Builds a table column model from a DataSet's columns once, at construction. It adds a
 * TableColumn for each column that is not hidden, and it never allows column selection.
 */
package borland.dbswing;

import borland.jbcl.dataset.DataSet;

import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

public class dbTableColumnModel extends DefaultTableColumnModel {
  public dbTableColumnModel(DataSet dataSet) {
    super();
    this.dataSet = dataSet;
    initColumns();
  }

  protected DataSet dataSet;

  public boolean getColumnSelectionAllowed() {
    return false;
  }

  void initColumns() {
    borland.jbcl.dataset.Column[] cols = dataSet.getColumns();
    for (int i = 0; i < cols.length; i++) {
      if (!cols[i].isHidden()) {
        // The model index is the DataSet ordinal, so skipping hidden columns does not shift which
        // data each view column shows.
        TableColumn tblCol = new TableColumn(cols[i].getOrdinal());
        tblCol.setIdentifier(cols[i]);
        tblCol.setHeaderValue(cols[i].getCaption());
        addColumn(tblCol);
      }
    }
  }

}

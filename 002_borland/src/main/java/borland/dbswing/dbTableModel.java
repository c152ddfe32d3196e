/*
 * Presents a whole DataSet as a read-only Swing table model. Row and column counts come straight
 * from the DataSet, and each cell is read into one shared Variant. The model listens for DataSet
 * changes and translates each event into a table model event. Read errors go to DataSetException's
 * handler and fall back to zero counts or an unassigned-null cell.
 */
package borland.dbswing;

import borland.jbcl.dataset.DataChangeEvent;
import borland.jbcl.dataset.DataChangeListener;
import borland.jbcl.dataset.DataSet;
import borland.jbcl.dataset.DataSetException;
import borland.jbcl.util.Variant;

import java.awt.Component;

public class dbTableModel extends javax.swing.table.AbstractTableModel
    implements DataChangeListener {
  public dbTableModel(DataSet ds, Component c) {
    super();
    dataSet = ds;
    component = c;
    ds.addDataChangeListener(this);
  }

  public int getRowCount() {
    try {
      return dataSet.getRowCount();
    }
    catch (Exception e) {
      handleException(e);
      return 0;
    }
  }

  public int getColumnCount() {
    try {
      return dataSet.getColumnCount();
    }
    catch (Exception e) {
      handleException(e);
      return 0;
    }
  }

  public String getColumnName(int column) {
    try {
      return dataSet.getColumn(column).getColumnName();
    }
    catch (DataSetException e) {
      // A failed column lookup yields an empty header name instead of an error.
      return "";
    }
  }

  /**
   * Every column is declared as String whatever its data type, so JTable's default rendering shows
   * each cell through its text form.
   */
  public Class getColumnClass(int column) {
    try {
      return Class.forName("java.lang.String");
    }
    catch (ClassNotFoundException e) {
      throw new RuntimeException("java.lang.String not found. Impossible!");
    }
  }

  public boolean isCellEditable(int rowIndex, int columnIndex) {
    return false;
  }

  /**
   * The same Variant object is returned for every cell and is overwritten by the next call, so a
   * caller must use the value before reading another cell.
   */
  public Object getValueAt(int rowIndex, int columnIndex) {
    try {
      dataSet.getVariant(columnIndex, rowIndex, value);
    }
    catch (Exception e) {
      handleException(e);
      value.setUnassignedNull();
    }
    return value;
  }

  public void setValueAt(Object aValue, int rowIndex, int columnIndex) {}

  final void handleException(Exception e) {
    DataSetException.handleException(dataSet, component, e);
  }

  public void dataChanged(DataChangeEvent event) {
    int row = event.getRowAffected();
    // Event ID 1 becomes an insert of the affected row, ID 2 a delete, and IDs 3 and 4 an update;
    // any other ID refreshes the whole table.
    switch (event.getID()) {
      case 1:
        fireTableRowsInserted(row, row);
        break;
      case 2:
        fireTableRowsDeleted(row, row);
        break;
      case 3:
      case 4:
        fireTableRowsUpdated(row, row);
        break;
      default:
        fireTableDataChanged();
        break;
    }
  }

  public void postRow(DataChangeEvent event) throws Exception {}

  protected Variant value = new Variant();
  protected DataSet dataSet;
  protected Component component;
}

/*
 * A table model with zero rows and zero columns: every cell reads as null, no cell is editable,
 * and writes are dropped without effect.
 */
package borland.dbswing;

public class NullTableModel
    extends javax.swing.table.AbstractTableModel {
  public NullTableModel() {
    super();
  }

  public int getRowCount() {
    return 0;
  }

  public int getColumnCount() {
    return 0;
  }

  public boolean isCellEditable(int rowIndex, int columnIndex) {
    return false;
  }

  public Object getValueAt(int rowIndex, int columnIndex) {
    return null;
  }

  public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
  }
}

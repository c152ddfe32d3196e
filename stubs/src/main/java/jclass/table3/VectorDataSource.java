/*
 * Stand-in for the outside class jclass.table3.VectorDataSource, written from its callers in
 * ZalvoDex (TTable, DatSource, Zframe, EditFrame2-6, Fit, LessonStats): a rows x columns grid of
 * cell values with row and column label texts. The Tables showing it follow its changes.
 */
package jclass.table3;

import java.util.ArrayList;
import java.util.List;

public class VectorDataSource {

  private int numRows, numColumns;
  private Object[][] cells = new Object[0][0];
  private String[] rowLabels = new String[0], columnLabels = new String[0];
  final List<Table> tables = new ArrayList<>();

  VectorDataSource() {
  }

  public void setNumRows(int n) {
    numRows = Math.max(0, n);
    setCells(cells);
  }

  public void setNumColumns(int n) {
    numColumns = Math.max(0, n);
    setCells(cells);
  }

  public int getNumRows() {
    return numRows;
  }

  public int getNumColumns() {
    return numColumns;
  }

  /** Label texts; the array may be longer or shorter than the count, and may hold nulls. */
  public void setRowLabels(String[] labels) {
    rowLabels = labels == null ? new String[0] : labels.clone();
    changed();
  }

  public void setColumnLabels(String[] labels) {
    columnLabels = labels == null ? new String[0] : labels.clone();
    changed();
  }

  /** Copies the values into the current shape; missing rows or cells stay null. */
  public void setCells(Object[][] data) {
    Object[][] copy = new Object[numRows][numColumns];
    for (int r = 0; data != null && r < Math.min(numRows, data.length); r++) {
      if (data[r] != null) {
        System.arraycopy(data[r], 0, copy[r], 0, Math.min(numColumns, data[r].length));
      }
    }
    cells = copy;
    changed();
  }

  /** The stored object, or null when never set or out of range. */
  public Object getTableDataItem(int row, int col) {
    return row >= 0 && row < numRows && col >= 0 && col < numColumns ? cells[row][col] : null;
  }

  String rowLabel(int r) {
    return r >= 0 && r < rowLabels.length ? rowLabels[r] : null;
  }

  String columnLabel(int c) {
    return c >= 0 && c < columnLabels.length ? columnLabels[c] : null;
  }

  /** Writes one cell (the Table's editor does this for an EditableVectorDataSource). */
  void put(int row, int col, Object value) {
    if (row >= 0 && row < numRows && col >= 0 && col < numColumns) {
      cells[row][col] = value;
      changed();
    }
  }

  private void changed() {
    for (Table t : new ArrayList<>(tables)) {
      t.sourceChanged();
    }
  }
}

/*
 * Exposes one named column of a DataSet as a Swing list model, where list index i is DataSet row i
 * and the size is the row count. The model registers itself as a change listener when constructed
 * and turns DataSet change events into list data events. Read errors go to DataSetException's
 * handler; the size then falls back to 0 and an element to an unassigned-null Variant.
 */
package borland.dbswing;

import borland.jbcl.dataset.DataChangeEvent;
import borland.jbcl.dataset.DataChangeListener;
import borland.jbcl.dataset.DataSet;
import borland.jbcl.dataset.DataSetException;
import borland.jbcl.util.Variant;

import javax.swing.AbstractListModel;

import java.awt.Component;

public class dbListModel
    extends AbstractListModel implements DataChangeListener {

  public dbListModel(DataSet ds, String columnName, Component c) {
    super();
    dataSet = ds;
    this.columnName = columnName;
    component = c;
    ds.addDataChangeListener(this);
  }

  public int getSize() {
    try {
      return dataSet.getRowCount();
    }
    catch (Exception e) {
      handleException(e);
      return 0;
    }
  }

  public Object getElementAt(int index) {
    try {
      dataSet.getVariant(columnName, index, value);
    }
    catch (Exception e) {
      handleException(e);
      value.setUnassignedNull();
    }
    // The Variant is refilled on every call, so a copy goes out: JComboBox compares the elements
    // with equals while it selects one.
    return value.clone();
  }

  final void handleException(Exception e) {
    DataSetException.handleException(dataSet, component, e);
  }

  public void dataChanged(DataChangeEvent event) {
    // assume worst-case
    int iFirst = 0;
    // On an empty DataSet iLast is -1. This does not matter, since every row index then fails the
    // range check and the full-range event is fired.
    int iLast = getSize() - 1;

    int affectedRow = event.getRowAffected();
    // An affected row outside 0..size-1 reports the whole range as changed; for example, row 7
    // with 5 rows fires contentsChanged(0, 4). Otherwise event ID 1 fires an insert of that row,
    // ID 2 fires a removal, IDs 3 and 4 fire a change of that row, and any other ID fires the
    // whole range.
    if (affectedRow < 0 || affectedRow >= getSize()) {
      fireContentsChanged(this, iFirst, iLast);
    }
    else {
      switch (event.getID()) {
        case 1:
          fireIntervalAdded(this, affectedRow, affectedRow);
          break;
        case 2:
          fireIntervalRemoved(this, affectedRow, affectedRow);
          break;
        case 3:
        case 4:
          fireContentsChanged(this, affectedRow, affectedRow);
          break;
        default:
          fireContentsChanged(this, iFirst, iLast);
          break;
      }
    }

  }

  public void postRow(DataChangeEvent event) throws Exception {}

  /**
   * Scratch buffer that getElementAt refills on each call; callers only ever receive clones of it.
   */
  protected Variant value = new Variant();
  protected DataSet dataSet;
  protected String columnName;
  protected Component component;
}

package borland.dbswing;

import borland.jbcl.dataset.DataSet;
import borland.jbcl.dataset.DataSetException;
import borland.jbcl.util.Variant;

import javax.swing.ComboBoxModel;

import java.awt.Component;

public class dbNavComboBoxModel extends dbListModel implements ComboBoxModel {
  public dbNavComboBoxModel(DataSet ds, String columnName, Component c) {
    super(ds, columnName, c);
  }

  /**
   * If no matching row is found, no action is taken, leaving
   * the dataSet on the current row.
   *
   * @param anItem Object
   */
  public void setSelectedItem(Object anItem) {
    // Selecting moves the DataSet to the first row whose text matches, because the model keeps no
    // selection of its own.
    int curRow = dataSet.getRow();
    Object toSearch = anItem;
    if (anItem instanceof Variant) {
      // A clone keeps the search value fixed while scanning, even if the caller refills its
      // Variant.
      toSearch = ( (Variant) anItem).clone();
    }
    for (int i = 0; i < getSize(); ++i) {
      Object cur = getElementAt(i);
      String curStr = ( (cur == null) ? "" : cur.toString());
      // A null value compares as an empty string.
      String toSearchStr = ( (toSearch == null) ? "" : toSearch.toString());

      if (curStr.equals(toSearchStr)) {

        if (curRow != i) {
          try {
            dataSet.goToRow(i);
          }
          catch (DataSetException e) {
            handleException(e);
          }
        }
        return;
      }
    }
  }

  /**
   * The selection is always the column value at the DataSet's current row, read into a new
   * Variant.
   */
  public Object getSelectedItem() {
    Variant v = new Variant();
    try {
      dataSet.getVariant(columnName, v);
    }
    catch (DataSetException e) {
      v.setUnassignedNull();
    }
    return v;
  }
}

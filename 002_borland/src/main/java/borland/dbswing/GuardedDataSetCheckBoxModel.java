/*
 * Button model linking a check box to one DataSet column of the current row, with a guard against
 * reacting to its own writes. A click passes through setPressed to setSelected, which converts the
 * boolean to the column's type, raises updating around setVariant and then sets the local
 * selection. navigated and dataChanged resync through checkState only while updating is false.
 * Because the constructor does not call checkState, the selection starts out unsynced until an
 * event arrives or checkState is called.
 */
package borland.dbswing;

import borland.jbcl.dataset.DataChangeEvent;
import borland.jbcl.dataset.DataChangeListener;
import borland.jbcl.dataset.DataSet;
import borland.jbcl.dataset.DataSetException;
import borland.jbcl.dataset.NavigationEvent;
import borland.jbcl.dataset.NavigationListener;
import borland.jbcl.util.Variant;

import javax.swing.DefaultButtonModel;

import java.awt.event.ActionEvent;

class GuardedDataSetCheckBoxModel extends DefaultButtonModel  implements
    NavigationListener, DataChangeListener {
  boolean updating=false; // set while writing the value, so the resulting events are ignored
  protected DataSet dataSet;
  protected String columnName;

  /**
   * GuardedDataSetCheckBoxModel
   *
   * @param dataSet DataSet
   * @param columnName String
   */
  public GuardedDataSetCheckBoxModel(DataSet dataSet, String columnName) {
    this.dataSet = dataSet;
    this.columnName = columnName;
    // Both listeners are added at once, so dataSet must not be null.
    dataSet.addNavigationListener(this);
    dataSet.addDataChangeListener(this);
  }

  public void close() {
    dataSet.removeNavigationListener(this);
    dataSet.removeDataChangeListener(this);
    dataSet = null;
    columnName = null;
  }

  public void setPressed(boolean b) {
    if ( (isPressed() == b) || !isEnabled()) {
      return;
    }

    // Release while armed: the toggle goes through setSelected, so the column changes before the
    // events below.
    if (!b && isArmed()) {
      setSelected(!isSelected());
    }

    if (b) {
      stateMask |= PRESSED;
    }
    else {
      stateMask &= ~PRESSED;
    }

    fireStateChanged();
    if (!isPressed() && isArmed()) {
      fireActionPerformed(new ActionEvent(this,
                                          ActionEvent.ACTION_PERFORMED,
                                          getActionCommand()));
    }

  }

  public void setSelected(boolean b) {
    if (isSelected() == b) {
      return;
    }
    // Without an open data set holding the column, only the local selection is changed.
    if (this.dataSet != null && this.dataSet.isOpen() &&
        this.dataSet.hasColumn(columnName) != null) {
      Variant value = new Variant();
      try {
        this.dataSet.getVariant(columnName, value);
        int type = value.getType();
        // null value: fall back to the column's data type
        if (type == Variant.UNASSIGNED_NULL || type == Variant.ASSIGNED_NULL) {
          type = this.dataSet.hasColumn(columnName).getDataType();
        }

        // Example: checking a SHORT column stores (short) 1; a STRING column receives
        // String.valueOf(b).
        switch (type) {
          case Variant.BOOLEAN:
            value.setBoolean(b);
            break;
          case Variant.SHORT:
            value.setShort( (short) (b ? 1 : 0));
            break;
          case Variant.INT:
            value.setInt(b ? 1 : 0);
            break;
          case Variant.LONG:
            value.setLong(b ? 1 : 0);
            break;
          case Variant.FLOAT:
            value.setFloat(b ? 1 : 0);
            break;
          case Variant.DOUBLE:
            value.setDouble(b ? 1 : 0);
            break;
          case Variant.STRING:
            value.setString(String.valueOf(b));
            break;
          case Variant.BYTE:
            value.setByte( (byte) (b ? 1 : 0));
            break;
          default:
            value.setUnassignedNull();
        }
        // Types outside the switch are left unassigned-null, and nothing is written.
        if (!value.isUnassignedNull()) {
              if (!this.dataSet.isEditing()) {
                this.dataSet.startEdit(this.dataSet.hasColumn(columnName));
              }
          // updating is true only around this write, so listener callbacks made meanwhile skip
          // checkState.
          updating=true;
         this.dataSet.setVariant(columnName, value);
         updating=false;
              }
       } catch (DataSetException ex) {
        ex.printStackTrace();
        // Cleared on failure too; returning here keeps the old selection.
        updating=false;
        return;
      }
    }
    super.setSelected(b);
  }

  public void checkState() {
    if (this.dataSet != null && this.dataSet.isOpen() &&
        this.dataSet.hasColumn(columnName) != null) {
      Variant value = new Variant();
      try {
        this.dataSet.getVariant(columnName, value);
        boolean b = value.getAsBoolean();
        // Goes through super.setSelected, so reading the column never writes it back.
        if (super.isSelected() != b) {
          super.setSelected(b);
        }
      } catch (DataSetException ex) {
        ex.printStackTrace();
      }
    }
  }

  public void navigated(NavigationEvent navigationEvent) {
    // Ignored while this model is writing the column.
    if(!updating){
      checkState();
    }
  }

  public void dataChanged(DataChangeEvent dataChangeEvent) {
    if(!updating){
      checkState();
    }
  }

  public void postRow(DataChangeEvent dataChangeEvent) throws Exception {
  }

}

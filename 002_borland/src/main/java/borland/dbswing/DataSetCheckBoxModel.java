/*
 * Button model that ties a check box's selection to one column of a DataSet at the current row.
 * Clicks go from setPressed to the overridden setSelected, which converts the boolean to the
 * column's type, writes it with setVariant and only then updates the selection. Navigation and
 * data-change events call checkState, which reads the column back and sets the selection through
 * the superclass, so syncing never writes to the data set.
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

class DataSetCheckBoxModel extends DefaultButtonModel  implements
    NavigationListener, DataChangeListener {
  protected DataSet dataSet;
  protected String columnName;

  /**
   * DataSetCheckBoxModel
   *
   * @param dataSet DataSet
   * @param columnName String
   */
  public DataSetCheckBoxModel(DataSet dataSet, String columnName) {
    this.dataSet = dataSet;
    this.columnName = columnName;
    // dataSet is used here at once, so it must not be null; checkState runs after registration so
    // the model starts out matching the current row.
    dataSet.addNavigationListener(this);
    dataSet.addDataChangeListener(this);
    checkState();
  }

  public void close() {
    dataSet.removeNavigationListener(this);
    dataSet.removeDataChangeListener(this);
    dataSet = null;
    columnName = null;
    }

  public void setPressed(boolean b) {
         if ((isPressed() == b) || !isEnabled()) {
           return;
         }

         // A release while armed toggles through the overridden setSelected, so the column is
         // written before the events below fire.
         if (!b && isArmed()) {
           setSelected(!isSelected());
          }

         if (b) {
           stateMask |= PRESSED;
         } else {
           stateMask &= ~PRESSED;
         }

         fireStateChanged();
         if(!isPressed() && isArmed()) {
           fireActionPerformed(new ActionEvent(this,
               ActionEvent.ACTION_PERFORMED, getActionCommand()));
          }

    }
  public void setSelected(boolean b) {
    // An unchanged selection returns before any edit is started.
    if(isSelected() == b) {return;}
    if (this.dataSet != null && this.dataSet.isOpen() &&
        this.dataSet.hasColumn(columnName) != null) {
      Variant value = new Variant();

      try {
        this.dataSet.getVariant(columnName, value);
        // The value is read only for its type, so the written value keeps the column's
        // representation.
        int type = value.getType();
        // null value: fall back to the column's data type
        if (type == Variant.UNASSIGNED_NULL || type == Variant.ASSIGNED_NULL) {
          type = this.dataSet.hasColumn(columnName).getDataType();
        }

        // For example, checking an INT column stores 1 and clearing a STRING column stores
        // "false".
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
          // Other types leave the value unassigned-null, so the check below skips the write, but
          // the selection still changes.
          default:
            value.setUnassignedNull();
        }

        if (!value.isUnassignedNull()) {
          if (!this.dataSet.isEditing()) {
            this.dataSet.startEdit(this.dataSet.hasColumn(columnName));
          }

          this.dataSet.setVariant(columnName, value);
        }
      } catch (DataSetException ex) {
        // Returns before super.setSelected, so after a failed read or write the check box keeps
        // its old state.
        ex.printStackTrace();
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
        if (super.isSelected() != b) {
          super.setSelected(b);
        }
      } catch (DataSetException ex) {
        ex.printStackTrace();
      }
    }

  }

  /**
   * Any row move or data change re-reads the column.
   */
  public void navigated(NavigationEvent navigationEvent) {
    checkState();
  }

  public void dataChanged(DataChangeEvent dataChangeEvent) {
    checkState();
    }

  /**
   * A posted row needs no work from this model.
   */
  public void postRow(DataChangeEvent dataChangeEvent) throws Exception {
  }

}

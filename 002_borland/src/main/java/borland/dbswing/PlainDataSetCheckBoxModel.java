/*
 * Button model that binds a check box to one DataSet column of the current row. Its constructor
 * only registers listeners, so the selection matches the row only after the first navigation or
 * data change, or an explicit checkState call. User toggles are converted to the column's type and
 * written before the local state changes. Incoming events read the column back through the
 * superclass setter.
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

class PlainDataSetCheckBoxModel extends DefaultButtonModel  implements
    NavigationListener, DataChangeListener {
  protected DataSet dataSet;
  protected String columnName;

  /**
   * PlainDataSetCheckBoxModel
   *
   * @param dataSet DataSet
   * @param columnName String
   */
  public PlainDataSetCheckBoxModel(DataSet dataSet, String columnName) {
    this.dataSet = dataSet;
    this.columnName = columnName;
    // dataSet must not be null, since it is used at once to register both listeners.
    dataSet.addNavigationListener(this);
    dataSet.addDataChangeListener(this);
  }

  /**
   * After this, setSelected changes only the local state and checkState does nothing.
   */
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

         // Releasing while armed flips the selection through the overridden setSelected, writing
         // the column before the state-change and action events fire.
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
    if(isSelected() == b) {return;}
    // With no open data set carrying the column, only the button's own state changes.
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

        // Numeric types get 1 or 0, STRING gets "true" or "false", and BOOLEAN gets the flag
        // itself; an unchecked BYTE column, for example, gets (byte) 0.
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
          // Unlisted types fall to unassigned-null, which skips the write.
          default:
            value.setUnassignedNull();
        }

        if (!value.isUnassignedNull()) {
          // An edit is started only when none is already in progress.
          if (!this.dataSet.isEditing()) {
            this.dataSet.startEdit(this.dataSet.hasColumn(columnName));
          }

          this.dataSet.setVariant(columnName, value);
        }
      } catch (DataSetException ex) {
        // The early return skips super.setSelected, leaving the check box as it was.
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
          // The superclass setter avoids writing the value straight back.
          super.setSelected(b);
        }
      } catch (DataSetException ex) {
        ex.printStackTrace();
      }
    }

  }

  public void navigated(NavigationEvent navigationEvent) {
    checkState();
  }

  public void dataChanged(DataChangeEvent dataChangeEvent) {
    checkState();
    }

  public void postRow(DataChangeEvent dataChangeEvent) throws Exception {
  }

}

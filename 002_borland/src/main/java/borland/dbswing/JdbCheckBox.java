/*
 * Check box that shows and edits one DataSet column for the current row. Binding waits for the
 * first addNotify; from then on bindDataSet opens the data set if needed and, when the column
 * exists, installs a DataSetCheckBoxModel and copies the column's caption, colors and font. Access
 * events either rebind or switch back to an unbound toggle model.
 */
package borland.dbswing;

import borland.jbcl.dataset.AccessEvent;
import borland.jbcl.dataset.AccessListener;
import borland.jbcl.dataset.Column;
import borland.jbcl.dataset.ColumnAware;
import borland.jbcl.dataset.DataSet;
import borland.jbcl.dataset.DataSetException;

import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JToggleButton;

import java.awt.Color;
import java.awt.Font;
import java.io.Serializable;

public class JdbCheckBox extends JCheckBox implements AccessListener,
    ColumnAware, Serializable {
  private DataSet dataSet;
  private String columnName;
  /**
   * True from the first addNotify on; before that, bindDataSet never opens the data set and
   * setColumnName does not rebind.
   */
  private boolean notified = false;

  public JdbCheckBox() {
  }

  public JdbCheckBox(Icon icon) {
    super(icon);
  }

  public JdbCheckBox(Icon icon, boolean selected) {
    super(icon, selected);
  }

  public JdbCheckBox(String text) {
    super(text);
  }

  public JdbCheckBox(String text, boolean selected) {
    super(text, selected);
  }

  public JdbCheckBox(String text, Icon icon) {
    super(text, icon);
  }

  public JdbCheckBox(String text, Icon icon, boolean selected) {
    super(text, icon, selected);
  }

  /**
   * Moves the access listener to the new data set; passing null clears the reference but keeps the
   * current model.
   */
  public void setDataSet(DataSet dataSet) {
    if (this.dataSet != null) {
      this.dataSet.removeAccessListener(this);
    }
    bindDataSet(dataSet);

    if (this.dataSet != null) {
      this.dataSet.addAccessListener(this);
    }
  }

  public DataSet getDataSet() {
    return this.dataSet;
  }

  public void setColumnName(String columnName) {
    this.columnName = columnName;
    // Before the first addNotify the name is only stored, and addNotify does the binding.
    if(notified){
      this.bindDataSet(this.dataSet);
    }
  }

  public String getColumnName() {
    return this.columnName;
  }

  public void accessChange(AccessEvent ae) {
    switch (ae.getID()) {
      // Event ID 1 rebinds to the same data set, attaching any exception to the event instead of
      // throwing it.
      case 1:
        try {
          this.bindDataSet(this.dataSet);
        } catch (Exception ex) {
          ae.appendException(ex);
        }
        break;
      // Event ID 2 closes the bound model so it stops listening, then installs a plain toggle
      // model.
      case 2:
        ButtonModel model = this.getModel();
        if (model instanceof DataSetCheckBoxModel) {
          ( (DataSetCheckBoxModel) model).close();
        }
         this.setModel(new JToggleButton.ToggleButtonModel());
        break;
    }
  }

  public void addNotify() {
    super.addNotify();
    if (!this.notified) {
      this.notified = true;
      // notified is already set, so a data set or column supplied later is bound by its setter.
      if (this.dataSet == null || this.columnName == null ||
          "".equals(this.columnName)) {
        return;
      }
      this.bindDataSet(this.dataSet);
    }
  }

  private void bindDataSet(DataSet dataSet) {
    this.dataSet = dataSet;
    if (this.dataSet == null) {
      return;
    }

    // If opening fails, the error is handled with this component and nothing is bound.
    if (this.notified && !this.dataSet.isOpen()) {
      try {
        this.dataSet.open();
      } catch (DataSetException ex) {
        DataSetException.handleException(this.dataSet, this, ex);
        return;
      }
    }

    // Before addNotify, a closed data set stays closed and the model is not replaced.
    if (this.dataSet.isOpen()) {
      this.bindModel();
    }
  }

  private void bindModel() {
    if (this.dataSet == null) {
      return;
    }
    Column column = this.dataSet.hasColumn(this.columnName);
    // When hasColumn finds no column, the existing model stays.
    if (column == null) {
      return;
    }
    this.setModel(new DataSetCheckBoxModel(this.dataSet,this.columnName));
    this.applyColumnAttributes(column);
  }

  private void applyColumnAttributes(Column column) {
    String columnCaption = column.getCaption();
    Color columnBackground = column.getBackground();
    Color columnForeground = column.getForeground();
    Font columnFont = column.getFont();

    // Only non-null column attributes override the check box's own text, colors and font.
    if (columnCaption != null) {
      this.setText(columnCaption);
    }
    if (columnBackground != null) {
      this.setBackground(columnBackground);
    }
    if (columnForeground != null) {
      this.setForeground(columnForeground);
    }
    if (columnFont != null) {
      this.setFont(columnFont);
    }
  }

}

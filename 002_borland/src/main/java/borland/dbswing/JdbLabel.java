/*
 * Shows one column of a data set's current row as label text, using the column's formatter when it
 * has one, and takes the column's background, foreground and font. setDataSet moves the access,
 * navigation and data-change listeners to the new data set. After that, navigation and data
 * changes refresh the text. Opening a closed data set waits for addNotify; before that, binding
 * only stores the data set, and the column is applied only if the data set is already open. An
 * access event with ID 1 rebinds, and other IDs are ignored.
 */
package borland.dbswing;

import borland.jbcl.dataset.AccessEvent;
import borland.jbcl.dataset.AccessListener;
import borland.jbcl.dataset.Column;
import borland.jbcl.dataset.ColumnAware;
import borland.jbcl.dataset.DataChangeEvent;
import borland.jbcl.dataset.DataChangeListener;
import borland.jbcl.dataset.DataSet;
import borland.jbcl.dataset.DataSetException;
import borland.jbcl.dataset.NavigationEvent;
import borland.jbcl.dataset.NavigationListener;
import borland.jbcl.model.ItemFormatter;
import borland.jbcl.util.Variant;

import javax.swing.Icon;
import javax.swing.JLabel;

import java.awt.Color;
import java.awt.Font;
import java.io.Serializable;

public class JdbLabel extends JLabel implements NavigationListener, DataChangeListener, AccessListener, ColumnAware, Serializable
{
  public JdbLabel(String text, int horizontalAlignment)
  {
    super(text, horizontalAlignment);
  }

  public JdbLabel(String text)
  {
    super(text);
  }

  public JdbLabel(Icon image, int horizontalAlignment)
  {
    super(image, horizontalAlignment);
  }

  public JdbLabel(Icon image)
  {
    super(image);
  }

  public JdbLabel(String text, Icon icon, int horizontalAlignment)
  {
    super(text, icon, horizontalAlignment);
  }

  public JdbLabel()
  {
  }

//*********************Data-aware methods**********************
  public void setDataSet(DataSet d)
  {
    // Listeners come off the old data set before binding, so a replaced data set no longer updates
    // this label.
    if (dataSet != null)
    {
      dataSet.removeAccessListener(this);
      dataSet.removeNavigationListener(this);
      dataSet.removeDataChangeListener(this);
    }
    // Sets dataSet even before addNotify, so the listeners below are registered at once; a null
    // argument leaves the label unbound and without listeners.
    bindDataSet(d);
    if (dataSet != null)
    {
      dataSet.addAccessListener(this);
      dataSet.addNavigationListener(this);
      dataSet.addDataChangeListener(this);
    }
  }

  public DataSet getDataSet()
  {
    return dataSet;
  }

  public void setColumnName(String columnName)
  {
    this.columnName = columnName;
    // Before addNotify the name is only stored, and addNotify applies it later.
    if (notified)
      bindDataSet(dataSet);
  }

  public String getColumnName()
  {
    return columnName;
  }

  protected void updateText()
  {
    // Leaves the current text in place when the data set is missing or closed, or when it has no
    // column by this name.
    if (dataSet != null && dataSet.isOpen())
    {
      Column column = dataSet.hasColumn(columnName);
      if (column == null)
        return;
      try
      {
        Variant var = new Variant();
        dataSet.getVariant(columnName, var);
        ItemFormatter f = null;
        String text;
        // A column formatter takes precedence; otherwise the Variant's own string form is shown.
        if ((f = column.getFormatter())!= null)
          text = f.format(var);
        else
          text = var != null ? var.toString() : "";
        super.setText(text);
        // lastText keeps the most recently shown column text.
        lastText = text;
      }
      catch (Exception e)
      {
        // On failure the label keeps its previous text.
        DataSetException.handleException(dataSet, this, e);
        return;
      }
    }
  }

  public void accessChange(AccessEvent ae)
  {
    switch (ae.getID())
    {
      case 1:
        try
        {
          bindDataSet(dataSet);
        }
        catch (Exception e)
        {
          ae.appendException(e);
        }
        break;
      default: //nothing
        break;
    }
  }

  public void navigated(NavigationEvent ne)
  {
    updateText();
  }

  public void dataChanged(DataChangeEvent ce)
  {
    updateText();
  }

  public void postRow(DataChangeEvent ce) throws Exception
  {
    ;
  }

  public void addNotify()
  {
    super.addNotify();
    // Binds only on the first addNotify, and only when a non-empty column name is set; otherwise a
    // later setColumnName does the binding.
    if (!notified)
    {
      notified = true;
      if (dataSet != null && columnName != null && !"".equals(columnName))
      bindDataSet(dataSet);
    }
  }

  private void bindDataSet(DataSet newDataSet)
  {
    dataSet = newDataSet;
    if (dataSet == null)
      return;
    // Opens a closed data set only once the label has been added to a container; if opening fails,
    // no attributes or text are applied.
    if (notified && !dataSet.isOpen())
    {
      try
      {
        dataSet.open();
      }
      catch (DataSetException dse)
      {
        DataSetException.handleException(dataSet, this, dse);
        return;
      }
    }
    if (dataSet.isOpen())
    {
      applyColumn();
      updateText();
    }
  }

  private void applyColumn()
  {
    if (dataSet != null)
    {
      Column column = dataSet.hasColumn(columnName);
      if (column == null)
        return;
      applyColumnAttributes(column);
    }
  }

  private void applyColumnAttributes(Column column)
  {
    Color background = column.getBackground();
    Color foreground = column.getForeground();
    Font font = column.getFont();

    // A null column attribute leaves the label's own colour or font as it is.
    if (background != null)
      setBackground(background);
    if (foreground != null)
      setForeground(foreground);
    if (font != null)
      setFont(font);
  }

  String lastText = "";
  private DataSet dataSet;
  private String columnName;
  private boolean notified = false;
}

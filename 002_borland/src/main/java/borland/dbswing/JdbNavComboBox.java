/*
 * Combo box whose model is built from one column of a bound data set through dbNavComboBoxModel.
 * With no bound data set, or when the column is missing, it shows an empty NullComboBoxModel
 * instead. Binding waits for addNotify, so setDataSet and setColumnName called earlier only store
 * their values. Once bound, navigation only repaints. An access event with ID 1 rebinds, while any
 * other ID swaps in the empty model.
 */
package borland.dbswing;

import borland.jbcl.dataset.AccessEvent;
import borland.jbcl.dataset.AccessListener;
import borland.jbcl.dataset.ColumnAware;
import borland.jbcl.dataset.DataSet;
import borland.jbcl.dataset.DataSetException;
import borland.jbcl.dataset.NavigationEvent;
import borland.jbcl.dataset.NavigationListener;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

import java.io.Serializable;

public class JdbNavComboBox extends JComboBox implements NavigationListener,
  AccessListener, ColumnAware, Serializable
{
  public JdbNavComboBox()
  {
    super();
  }

  public JdbNavComboBox(ComboBoxModel model)
  {
    super(model);
  }

  public JdbNavComboBox(DataSet dataSet, String columnName)
  {
    this.columnName = columnName;
    // Only stored here: addNotify binds it.
    this.dataSet = dataSet;
    // This constructor also makes the list use a heavyweight popup.
    setLightWeightPopupEnabled(false);
  }

  public void addNotify()
  {
    super.addNotify();
    if (!notified)
    {
      notified = true;
      if (dataSet != null)
        bindDataSet(dataSet);
    }
  }

  public void setDataSet(DataSet dataSet)
  {
    this.dataSet = dataSet;
    bindDataSet(this.dataSet);
    repaint();
  }

  public DataSet getDataSet()
  {
    return dataSet;
  }

  public void setColumnName(String columnName)
  {
    this.columnName = columnName;
    bindDataSet(dataSet);
    repaint();
  }

  public String getColumnName()
  {
    return columnName;
  }

  private void bindDataSet(DataSet newDataSet)
  {
    // Before addNotify nothing is bound; addNotify calls this again with the stored data set.
    if (!notified)
      return;
    // Listeners come off the previously bound data set first, so at most one data set notifies
    // this box.
    if (boundDataSet != null)
    {
      boundDataSet.removeNavigationListener(this);
      boundDataSet.removeAccessListener(this);
    }
    boundDataSet = newDataSet;
    if (boundDataSet != null)
    {
      if (!boundDataSet.isOpen())
      {
        try
        {
          boundDataSet.open();
        }
        catch (DataSetException dse)
        {
          // After an open failure, boundDataSet already points at the new data set, but it gets no
          // listeners and the current model stays in place.
          DataSetException.handleException(boundDataSet, this, dse);
          return;
        }
      }
      boundDataSet.addAccessListener(this);
      boundDataSet.addNavigationListener(this);
      setupModel();
    }
    else
    {
      super.setModel(new NullComboBoxModel());
      repaint();
    }
  }

  private void setupModel()
  {
    // A column absent from the data set gives the empty model rather than an error.
    if (boundDataSet != null && boundDataSet.hasColumn(columnName) != null)
    {
      super.setModel(new dbNavComboBoxModel(boundDataSet, columnName, this));
      repaint();
    }
    else
    {
      super.setModel(new NullComboBoxModel());
      repaint();
    }
  }

  public void navigated(NavigationEvent e)
  {
    // The model is not rebuilt on navigation; only a repaint follows.
    repaint();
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
      default:
        // Any other access event empties the list but keeps the listeners and boundDataSet, so a
        // later event with ID 1 can rebind.
        super.setModel(new NullComboBoxModel());
        break;
    }
  }

  protected DataSet dataSet;
  protected DataSet boundDataSet;
  protected String columnName;
  private boolean notified;
}

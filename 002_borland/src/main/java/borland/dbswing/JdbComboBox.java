package borland.dbswing;

import borland.jbcl.dataset.AccessEvent;
import borland.jbcl.dataset.AccessListener;
import borland.jbcl.dataset.Column;
import borland.jbcl.dataset.ColumnAware;
import borland.jbcl.dataset.DataSet;
import borland.jbcl.dataset.DataSetException;
import borland.jbcl.dataset.NavigationEvent;
import borland.jbcl.dataset.NavigationListener;
import borland.jbcl.dataset.PickListDescriptor;
import borland.jbcl.util.Variant;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.ListModel;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.Serializable;

/**
 * A more database-aware version of Swing's JComboBox.
 * JdbComboBox will automatically load its items from
 * a pick-list associated with a column.
 **/
public class JdbComboBox extends JComboBox implements NavigationListener,
  AccessListener, ItemListener, ColumnAware, Serializable
{
  /**
   * Constructs the JdbComboBox setting its model
   * to an empty pick list.
   **/
  public JdbComboBox()
  {
    // Data binding waits until addNotify, even when a model or data set is supplied early.
    super();
  }

  /**
   * Constructs the JdbComboBox using the ComboBoxModel provided.
   *
   * @param model The ComboBoxModel that the JdbComboBox will use
   * to manage the items in the list.
   **/
  public JdbComboBox(ComboBoxModel model)
  {
    super(model);
  }

  /**
   * Set the Strings to be displayed in the combo box
   * to the supplied items.
   *
   * @param items An array of Strings to be shown as the
   * items in the combo box.
   **/
  public synchronized void setItems(String items[])
  {
    // Clearing first makes this a replacement, not an append; a null array leaves the list empty.
    removeAllItems();
    if(items != null)
      for (int i = 0; i < items.length; i++)
        addItem(items[i]);
  }

  /**
   * Set the objects to be displayed in the combo box
   * to the supplied items.
   * <p>
   * In most cases, this array should contain Variant
   * objects to make it easier to map one of these objects
   * to the a database column.
   *
   * @param items An array of Objects to be shown as the
   * items in the combo box.
   **/
  public synchronized void setItems(Object items[])
  {
    removeAllItems();
    if(items != null)
      for (int i = 0; i < items.length; i++)
        addItem(items[i]);
  }

  /**
   * This method returns all of the String representations of the items
   * contained in the list.
   *
   * @return A String array containing all of the items in the list.
   **/
  public synchronized String[] getItems()
  {
    // Null elements come back as empty strings, so the array has no nulls and matches the model
    // size.
    String _items[] = new String[getModel().getSize()];
    for(int i = 0; i < getModel().getSize(); i++)
    {
      Object obj = getModel().getElementAt(i);
      _items[i] = (obj != null) ? obj.toString() : "";
    }
    return _items;
  }

  public void setDataSet(DataSet dataSet)
  {
    // The field keeps the requested data set even while binding is deferred; addNotify binds it
    // later.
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

  /**
   * Does nothing before addNotify. Listeners are detached from the old data set before any new one
   * is attached, so a data set is never listened to twice.
   */
  private void bindDataSet(DataSet newDataSet)
  {
    if (!notified)
      return;
    //Only remove listeners, not the dataSet.
    if (boundDataSet != null)
    {
      boundDataSet.removeNavigationListener(this);
      boundDataSet.removeAccessListener(this);
      removeItemListener(this);
    }
    boundDataSet = newDataSet;
    if (boundDataSet != null)
    {
      if (!boundDataSet.isOpen())
      {
        try
        {
          // If opening fails, no listeners are attached and no items are loaded.
          boundDataSet.open();
        }
        catch (DataSetException dse)
        {
          DataSetException.handleException(boundDataSet, this, dse);
          return;
        }
      }
      boundDataSet.addAccessListener(this);
      boundDataSet.addNavigationListener(this);
      addItemListener(this);
      // A load failure is ignored, so the combo box keeps its previous items. Reloading writes
      // nothing into the current row.
      try
      {
        selectingFromDataSet = true;
        loadPickListItems();
        repaint();
      }
      catch (DataSetException dse)
      {;}
      selectingFromDataSet = false;
    }
    else
      repaint();
  }

  /**
   * Only the first pick-list display column is shown. An empty pick list clears the items, then
   * the current row's value is selected. This moves the pick-list data set's current row.
   */
  private void loadPickListItems() throws DataSetException
  {
    if (boundDataSet != null && boundDataSet.isOpen())
    {
      Column column = boundDataSet.hasColumn(columnName);
      if (column == null)
        return;
      PickListDescriptor pDesc = column.getPickList();
      if (pDesc != null)
      {
        DataSet pDS = pDesc.getPickListDataSet();
        String displayColumns[] = pDesc.getPickListDisplayColumns();
        Object items[] = new Object[pDS.getRowCount()];
        if (items.length > 0)
        {
          pDS.first();
          while(true)
          {
            Variant var = new Variant();
            pDS.getVariant(displayColumns[0], var);
            // Stores each row at its own row index, so the array order follows the pick-list
            // order.
            items[pDS.getRow()] = var;
            if (pDS.atLast())
              break;
            pDS.next();
          }
        }
        setItems(items);
        navigated(null);
      }
    }
  }

  public void itemStateChanged(ItemEvent e)
  {
    // Skips changes made by navigated and by loading the items, so showing a row's value is not
    // written back into that row.
    if (selectingFromDataSet)
      return;
    if (boundDataSet == null || !boundDataSet.isOpen())
      return;
    if (boundDataSet.hasColumn(columnName) == null)
      return;
    int selectedIndex = getSelectedIndex();
    Object newValue = getModel().getElementAt(selectedIndex);
    try
    {
      // A Variant is written as is. Anything else is written as its string, and null is written as
      // "".
      if (newValue instanceof Variant)
        boundDataSet.setVariant(columnName, (Variant)newValue);
      else  //Not a Variant so convert to a String.
        boundDataSet.setString(columnName, (newValue != null ? newValue.toString() : ""));
    }
    catch (DataSetException dse)
    {
      DataSetException.handleException(boundDataSet, this, dse);
    }
  }

  public void navigated(NavigationEvent e)
  {
    try
    {
      Variant var = new Variant();
      boundDataSet.getVariant(columnName, var);
      ListModel model = getModel();
      int size = model.getSize();
      for(int i = 0; i < size; i++)
      {
        // Matches either an equal Variant or an item equal to the value's string. If nothing
        // matches, the selection is left as it was.
        if(var.equals(model.getElementAt(i)) || var.toString().equals(model.getElementAt(i)))
        {
          selectingFromDataSet = true;
          setSelectedIndex(i);
          selectingFromDataSet = false;
          return;
        }
      }
    }
    catch(DataSetException dse)
    {
      DataSetException.handleException(boundDataSet, this, dse);
    }
  }

  public void accessChange(AccessEvent ae)
  {
    switch(ae.getID())
    {
      // ID 1 rebinds to the stored data set. Every other ID unbinds by binding to null.
      case 1:
        try
        {
          bindDataSet(dataSet);
        }
        catch(Exception e)
        {
          ae.appendException(e);
        }
        break;
      default:
        bindDataSet(null);
        break;
    }
  }

  protected DataSet dataSet;
  protected DataSet boundDataSet;
  protected String columnName;
  private boolean selectingFromDataSet;
  private boolean notified;
}

/*
 * Swing action titled "Refresh" that calls refresh() on the DataSet of its DataSetAware source.
 */
package borland.dbswing;

import borland.jbcl.dataset.DataSet;
import borland.jbcl.dataset.DataSetAware;
import borland.jbcl.dataset.DataSetException;

import java.awt.event.ActionEvent;

class RefreshAction extends DataSetAwareAction{
    public RefreshAction(DataSetAware dataSetAware) {
      super(dataSetAware, "Refresh", "image/refresh.gif");
    }
    public void actionPerformed(ActionEvent e) {
      DataSet dataSet = dataSetAware.getDataSet();
      // Does nothing unless the data set exists and is open; a DataSetException is handed to
      // handleException with no component.
      if (dataSet == null || !dataSet.isOpen()) {
        return;
      }
      try {
        dataSet.refresh();
      } catch (DataSetException ex) {
        DataSetException.handleException(dataSet, null, ex);
      }
    }
}

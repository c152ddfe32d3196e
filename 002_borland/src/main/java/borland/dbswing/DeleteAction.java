/*
 * Swing action titled "Delete" that calls deleteRow on the DataSet of its DataSetAware source.
 */
package borland.dbswing;

import borland.jbcl.dataset.DataSet;
import borland.jbcl.dataset.DataSetAware;
import borland.jbcl.dataset.DataSetException;

import java.awt.event.ActionEvent;

class DeleteAction extends DataSetAwareAction{
    public DeleteAction(DataSetAware dataSetAware) {
      super(dataSetAware, "Delete", "image/delete.gif");
    }
    public void actionPerformed(ActionEvent e) {
      DataSet dataSet = dataSetAware.getDataSet();
      // Does nothing when there is no data set or it is not open; a DataSetException is passed to
      // handleException with no component.
      if (dataSet == null || !dataSet.isOpen()) {
        return;
      }
      try {
        dataSet.deleteRow();
      } catch (DataSetException ex) {
        DataSetException.handleException(dataSet, null, ex);
      }
    }
}

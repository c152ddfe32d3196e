/*
 * Swing action titled "Cancel" that works on the DataSet of its DataSetAware source. It calls
 * cancel() while an edit is in progress and cancelLoading() otherwise.
 */
package borland.dbswing;

import borland.jbcl.dataset.DataSet;
import borland.jbcl.dataset.DataSetAware;
import borland.jbcl.dataset.DataSetException;

import java.awt.event.ActionEvent;

class CancelAction extends DataSetAwareAction{
    public CancelAction(DataSetAware dataSetAware) {
      super(dataSetAware, "Cancel", "image/cancel.gif");

    }
      public void actionPerformed(ActionEvent e) {
        DataSet dataSet = dataSetAware.getDataSet();
        // Nothing happens without an open data set; a DataSetException is passed to
        // handleException with no component.
        if (dataSet == null || !dataSet.isOpen()) {
          return;
        }
        try {
          if (dataSet.isEditing()) {
            dataSet.cancel();
          }
          else {
            dataSet.cancelLoading();
          }
        } catch (DataSetException ex) {
          DataSetException.handleException(dataSet, null, ex);
        }
      }
}

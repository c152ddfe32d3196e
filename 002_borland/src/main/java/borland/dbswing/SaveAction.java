/*
 * Swing action titled "Save" that calls saveChanges() on the DataSet of its DataSetAware source.
 */
package borland.dbswing;

import borland.jbcl.dataset.DataSet;
import borland.jbcl.dataset.DataSetAware;
import borland.jbcl.dataset.DataSetException;

import java.awt.event.ActionEvent;

class SaveAction extends DataSetAwareAction{
    public SaveAction(DataSetAware dataSetAware) {
      super(dataSetAware, "Save", "image/save.gif");
    }
    public void actionPerformed(ActionEvent e) {
      DataSet dataSet = dataSetAware.getDataSet();
      // Without an open data set it returns at once; errors are reported through handleException
      // with no component.
      if (dataSet == null || !dataSet.isOpen()) {
        return;
      }
      try {
        dataSet.saveChanges();
      } catch (DataSetException ex) {
        DataSetException.handleException(dataSet, null, ex);
      }
    }
}

/*
 * Swing action titled "Insert" that calls insertRow(true) on the DataSet of its DataSetAware
 * source.
 */
package borland.dbswing;

import borland.jbcl.dataset.DataSet;
import borland.jbcl.dataset.DataSetAware;
import borland.jbcl.dataset.DataSetException;

import java.awt.event.ActionEvent;

class InsertAction extends DataSetAwareAction{
    public InsertAction(DataSetAware dataSetAware) {
      super(dataSetAware, "Insert", "image/insert.gif");
    }
    public void actionPerformed(ActionEvent e) {
      DataSet dataSet = dataSetAware.getDataSet();
      // Skipped when there is no open data set; a DataSetException is passed to handleException
      // with no component.
      if (dataSet == null || !dataSet.isOpen()) {
        return;
      }
      try {
          dataSet.insertRow(true);
      } catch (DataSetException ex) {
        DataSetException.handleException(dataSet, null, ex);
      }
    }
}

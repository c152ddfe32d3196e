/*
 * Swing action titled "Ditto" that calls dittoRow(false) on the DataSet held by its DataSetAware
 * source.
 */
package borland.dbswing;

import borland.jbcl.dataset.DataSet;
import borland.jbcl.dataset.DataSetAware;
import borland.jbcl.dataset.DataSetException;

import java.awt.event.ActionEvent;

class DittoAction extends DataSetAwareAction{
    public DittoAction(DataSetAware dataSetAware) {
      super(dataSetAware, "Ditto", "image/ditto.gif");
    }
    public void actionPerformed(ActionEvent e) {
      DataSet dataSet = dataSetAware.getDataSet();
      // Returns early if the data set is missing or closed; failures are reported through
      // DataSetException.handleException.
      if (dataSet == null || !dataSet.isOpen()) {
        return;
      }
      try {
          dataSet.dittoRow(false);
      } catch (DataSetException ex) {
        DataSetException.handleException(dataSet, null, ex);
      }
    }
}

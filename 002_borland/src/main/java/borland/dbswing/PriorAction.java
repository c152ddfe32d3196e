/*
 * Swing action titled "Prior" that calls prior() on the DataSet of its DataSetAware source.
 */
package borland.dbswing;

import borland.jbcl.dataset.DataSet;
import borland.jbcl.dataset.DataSetAware;
import borland.jbcl.dataset.DataSetException;

import java.awt.event.ActionEvent;

class PriorAction extends DataSetAwareAction{
    public PriorAction(DataSetAware dataSetAware) {
      super(dataSetAware, "Prior", "image/prior.gif");
    }
    public void actionPerformed(ActionEvent e) {
      DataSet dataSet = dataSetAware.getDataSet();
      // A missing or closed data set is ignored; failures go to DataSetException.handleException
      // with no component.
      if (dataSet == null || !dataSet.isOpen()) {
        return;
      }
      try {
        dataSet.prior();
      } catch (DataSetException ex) {
        DataSetException.handleException(dataSet, null, ex);
      }
    }
}

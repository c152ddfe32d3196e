/*
 * Swing action titled "Last" that calls last() on the DataSet of its DataSetAware source.
 */
package borland.dbswing;

import borland.jbcl.dataset.DataSet;
import borland.jbcl.dataset.DataSetAware;
import borland.jbcl.dataset.DataSetException;

import java.awt.event.ActionEvent;

class LastAction extends DataSetAwareAction{
    public LastAction(DataSetAware dataSetAware) {
      super(dataSetAware, "Last", "image/last.gif");
    }
    public void actionPerformed(ActionEvent e) {
      DataSet dataSet = dataSetAware.getDataSet();
      // No open data set means no action; errors go to DataSetException.handleException with no
      // component.
      if (dataSet == null || !dataSet.isOpen()) {
        return;
      }
      try {
        dataSet.last();
      } catch (DataSetException ex) {
        DataSetException.handleException(dataSet, null, ex);
      }
    }
}

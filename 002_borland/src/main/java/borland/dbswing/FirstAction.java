/*
 * Swing action titled "First" that calls first() on the DataSet of its DataSetAware source.
 */
package borland.dbswing;

import borland.jbcl.dataset.DataSet;
import borland.jbcl.dataset.DataSetAware;
import borland.jbcl.dataset.DataSetException;

import java.awt.event.ActionEvent;

class FirstAction extends DataSetAwareAction{
    public FirstAction(DataSetAware dataSetAware) {
      super(dataSetAware, "First", "image/first.gif");
    }
    public void actionPerformed(ActionEvent e) {
      DataSet dataSet = dataSetAware.getDataSet();
      // A missing or closed data set makes this a no-op; errors go to handleException with no
      // component.
      if (dataSet == null || !dataSet.isOpen()) {
        return;
      }
      try {
        dataSet.first();
      } catch (DataSetException ex) {
        DataSetException.handleException(dataSet, null, ex);
      }
    }
}

/*
 * Swing action titled "Next" that calls next() on the source's DataSet, or calls insertRow(false)
 * when atLast() is true.
 */
package borland.dbswing;

import borland.jbcl.dataset.DataSet;
import borland.jbcl.dataset.DataSetAware;
import borland.jbcl.dataset.DataSetException;

import java.awt.event.ActionEvent;

class NextAction extends DataSetAwareAction{
    public NextAction(DataSetAware dataSetAware) {
      super(dataSetAware, "Next", "image/next.gif");
    }
    public void actionPerformed(ActionEvent e) {
      DataSet dataSet = dataSetAware.getDataSet();
      if (dataSet == null || !dataSet.isOpen()) {
        return;
      }
      try {
        // On the last row, insertRow(false) takes the place of next(); any DataSetException from
        // either call is passed to handleException.
        if (dataSet.atLast()) {
          dataSet.insertRow(false);
        }
        else {
          dataSet.next();
        }
      } catch (DataSetException ex) {
        DataSetException.handleException(dataSet, null, ex);
      }
    }
}

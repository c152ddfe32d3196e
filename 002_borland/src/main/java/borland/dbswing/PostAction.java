/*
 * Swing action titled "Post" that calls post() on the DataSet of its DataSetAware source.
 */
package borland.dbswing;

import borland.jbcl.dataset.DataSet;
import borland.jbcl.dataset.DataSetAware;
import borland.jbcl.dataset.DataSetException;

import java.awt.event.ActionEvent;

class PostAction extends DataSetAwareAction{
    public PostAction(DataSetAware dataSetAware) {
      super(dataSetAware, "Post", "image/post.gif");
    }
    public void actionPerformed(ActionEvent e) {
      DataSet dataSet = dataSetAware.getDataSet();
      // Returns early without an open data set; a DataSetException is passed to handleException
      // with no component.
      if (dataSet == null || !dataSet.isOpen()) {
        return;
      }
      try {
        dataSet.post();
      } catch (DataSetException ex) {
        DataSetException.handleException(dataSet, null, ex);
      }
    }
}

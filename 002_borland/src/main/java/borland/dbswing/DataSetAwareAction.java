/*
 * Abstract base for the data-set actions: keeps the DataSetAware that each subclass reads in
 * actionPerformed, and sets the action's title and small icon.
 */
package borland.dbswing;

import borland.jbcl.dataset.DataSetAware;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;

import java.net.URL;

abstract class DataSetAwareAction extends AbstractAction{
    protected DataSetAware dataSetAware;
    public DataSetAwareAction(DataSetAware dataSetAware, String title,String imageURI) {
      super(title);
      this.dataSetAware=dataSetAware;
      try {
       // The name resolves relative to the runtime class's package; any failure leaves the action
       // without an icon.
       URL imgURL = getClass().getResource(imageURI);//path to the gif
       super.putValue(Action.SMALL_ICON,new ImageIcon(imgURL));
     }
     catch (Exception e) {
     }

    }

}

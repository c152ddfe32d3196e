/*
 * Stand-in for borland.jbcl.dataset.AccessEvent, written from its callers in 002_borland
 * (borland.dbswing): ID 1 opened, ID 2 closed. A listener's failure handed to appendException is
 * reported at once.
 */
package borland.jbcl.dataset;

import java.util.EventObject;

public class AccessEvent extends EventObject {
  private final int id;

  public AccessEvent(DataSet source, int id) {
    super(source);
    this.id = id;
  }

  public int getID() { return id; }

  public void appendException(Exception e) {
    DataSetException.handleException((DataSet) getSource(), null, e);
  }
}

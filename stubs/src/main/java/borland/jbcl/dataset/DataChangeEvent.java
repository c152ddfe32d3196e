/*
 * Stand-in for borland.jbcl.dataset.DataChangeEvent, written from its callers in 002_borland
 * (borland.dbswing): ID 1 row added, 2 row deleted, 3 row changed, 4 row posted, any other
 * the whole set changed.
 */
package borland.jbcl.dataset;

import java.util.EventObject;

public class DataChangeEvent extends EventObject {
  private final int id, rowAffected;

  public DataChangeEvent(DataSet source, int id, int rowAffected) {
    super(source);
    this.id = id;
    this.rowAffected = rowAffected;
  }

  public int getID() { return id; }

  public int getRowAffected() { return rowAffected; }
}

/*
 * Stand-in for borland.jbcl.dataset.NavigationEvent, written from its callers in 002_borland
 * (borland.dbswing): sent after the current row has changed.
 */
package borland.jbcl.dataset;

import java.util.EventObject;

public class NavigationEvent extends EventObject {
  public NavigationEvent(DataSet source) {
    super(source);
  }
}

/*
 * Stand-in for borland.jbcl.dataset.AccessListener, written from its callers in 002_borland
 * (borland.dbswing): told when a data set is opened (ID 1) or closed (ID 2).
 */
package borland.jbcl.dataset;

import java.util.EventListener;

public interface AccessListener extends EventListener {
  void accessChange(AccessEvent event);
}

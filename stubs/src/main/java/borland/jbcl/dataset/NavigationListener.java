/*
 * Stand-in for borland.jbcl.dataset.NavigationListener, written from its callers in 002_borland
 * (borland.dbswing): told after the current row has changed.
 */
package borland.jbcl.dataset;

import java.util.EventListener;

public interface NavigationListener extends EventListener {
  void navigated(NavigationEvent event);
}

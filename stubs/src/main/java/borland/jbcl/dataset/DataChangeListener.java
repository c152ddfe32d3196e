/*
 * Stand-in for borland.jbcl.dataset.DataChangeListener, written from its callers in 002_borland
 * (borland.dbswing): told of changed rows, and asked before a row is posted (it may veto by
 * throwing).
 */
package borland.jbcl.dataset;

import java.util.EventListener;

public interface DataChangeListener extends EventListener {
  void dataChanged(DataChangeEvent event);

  void postRow(DataChangeEvent event) throws Exception;
}

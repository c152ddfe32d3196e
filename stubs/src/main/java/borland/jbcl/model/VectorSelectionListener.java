/*
 * Stand-in for borland.jbcl.model.VectorSelectionListener, written from its callers
 * (TabsetControl.addSelectionListener and the Zframe_tabsetControl*_selectionAdapter classes).
 */
package borland.jbcl.model;

import java.util.EventListener;

public interface VectorSelectionListener extends EventListener {

  void selectionChanged(VectorSelectionEvent e);

  void selectionItemChanged(VectorSelectionEvent e);
}

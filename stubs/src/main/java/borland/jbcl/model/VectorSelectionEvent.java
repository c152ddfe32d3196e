/*
 * Stand-in for borland.jbcl.model.VectorSelectionEvent, written from its callers (the selection
 * handlers in ZalvoDex.Zframe): the event a TabsetControl sends when its selected tab changes.
 */
package borland.jbcl.model;

import java.util.EventObject;

public class VectorSelectionEvent extends EventObject {

  public VectorSelectionEvent(Object source) {
    super(source);
  }
}

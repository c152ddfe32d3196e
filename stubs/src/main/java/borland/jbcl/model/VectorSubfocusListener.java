/*
 * Stand-in for borland.jbcl.model.VectorSubfocusListener, written from its callers
 * (TabsetControl.addSubfocusListener and the VectorSubfocusAdapter subclasses in ZalvoDex).
 */
package borland.jbcl.model;

import java.util.EventListener;

public interface VectorSubfocusListener extends EventListener {

  void subfocusChanged(VectorSubfocusEvent e);
}

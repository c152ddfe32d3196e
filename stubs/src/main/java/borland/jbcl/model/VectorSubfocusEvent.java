/*
 * Stand-in for borland.jbcl.model.VectorSubfocusEvent, written from its callers (the subfocus
 * handlers in ZalvoDex.Zframe and ZalvoDex.LessonStats): the event a TabsetControl sends when
 * another tab becomes the selected one.
 */
package borland.jbcl.model;

import java.util.EventObject;

public class VectorSubfocusEvent extends EventObject {

  public VectorSubfocusEvent(Object source) {
    super(source);
  }
}

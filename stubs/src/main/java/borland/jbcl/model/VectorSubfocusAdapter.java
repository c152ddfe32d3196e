/*
 * Stand-in for borland.jbcl.model.VectorSubfocusAdapter, written from its callers (the
 * subclasses in ZalvoDex.Zframe and ZalvoDex.LessonStats): a VectorSubfocusListener that ignores
 * the event.
 */
package borland.jbcl.model;

public class VectorSubfocusAdapter implements VectorSubfocusListener {

  public void subfocusChanged(VectorSubfocusEvent e) {
  }
}

/*
 * Passes text-change events to EditFrame2.txf6_textValueChanged, whose body is empty, so the
 * events have no effect.
 */
package ZalvoDex;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;

class EditFrame2_txf6_textAdapter implements TextListener {
  EditFrame2 adaptee;

  EditFrame2_txf6_textAdapter(EditFrame2 adaptee) {
    this.adaptee = adaptee;
  }
  public void textValueChanged(TextEvent e) {
    adaptee.txf6_textValueChanged(e);
  }
}

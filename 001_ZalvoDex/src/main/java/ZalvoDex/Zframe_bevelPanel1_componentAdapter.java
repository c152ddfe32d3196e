/*
 * Holds a Zframe reference and leaves every ComponentAdapter handler at its empty default.
 */
package ZalvoDex;

import java.awt.event.ComponentAdapter;

class Zframe_bevelPanel1_componentAdapter extends ComponentAdapter {
  Zframe adaptee;

  Zframe_bevelPanel1_componentAdapter(Zframe adaptee) {
    this.adaptee = adaptee;
  }
}

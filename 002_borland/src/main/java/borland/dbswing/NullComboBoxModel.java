/*
 * A combo box model that is permanently empty: it has no elements, ignores every selection request
 * and never reports a selected item.
 */
package borland.dbswing;

public class NullComboBoxModel extends javax.swing.AbstractListModel
  implements javax.swing.ComboBoxModel {
  public void setSelectedItem(Object anItem) {
  }

  public Object getSelectedItem() {
    return null;
  }

  public Object getElementAt(int index) {
    return null;
  }

  public int getSize() {
    return 0;
  }

  public NullComboBoxModel() {
    super();
  }
}

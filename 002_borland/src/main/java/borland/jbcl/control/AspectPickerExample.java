package borland.jbcl.control;

import java.awt.Component;

/**
 * Lets the example in borland.dbswing show the package-private AspectPicker.
 */
public class AspectPickerExample {
  public static Component create(String label) {
    AspectPicker picker = new AspectPicker();
    picker.label.setText(label);
    return picker;
  }
}

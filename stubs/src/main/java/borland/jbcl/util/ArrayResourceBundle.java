/*
 * Stand-in for borland.jbcl.util.ArrayResourceBundle, written from its two subclasses in 003_sql
 * (borland.sql.metadata.ResTable, borland.sql.monitor.ResTable): a ResourceBundle whose entries
 * have no keys and are known by position only.
 */
package borland.jbcl.util;

import java.util.Collections;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

public abstract class ArrayResourceBundle extends ResourceBundle {

  private Object[] contents;

  /** The entries, in their fixed order. */
  protected abstract Object[] getContents();

  private synchronized Object[] contents() {
    if (contents == null)
      contents = getContents();
    return contents;
  }

  /** Entry number index. */
  public final Object getObject(int index) {
    return contents()[index];
  }

  /** Entry number index, as a string. */
  public final String getString(int index) {
    return (String) getObject(index);
  }

  /** The keys are the positions "0" .. "n-1". */
  protected Object handleGetObject(String key) {
    try {
      int index = Integer.parseInt(key);
      return index >= 0 && index < contents().length ? contents()[index] : null;
    }
    catch (NumberFormatException e) {
      return null;
    }
  }

  public Enumeration<String> getKeys() {
    Vector<String> keys = new Vector<String>();
    for (int i = 0; i < contents().length; i++)
      keys.addElement(String.valueOf(i));
    return Collections.enumeration(keys);
  }
}

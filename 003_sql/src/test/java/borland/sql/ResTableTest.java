/*
 * Loads both bundles through ResourceBundle.getBundle by base name and casts them to
 * ArrayResourceBundle.
 */
package borland.sql;

import static org.junit.Assert.assertEquals;

import borland.jbcl.util.ArrayResourceBundle;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import org.junit.Test;

/** Job L8: both bundles are found by class name and read by position. */
public class ResTableTest {

  @Test
  public void entriesAreReadByPosition() {
    ArrayResourceBundle monitor = (ArrayResourceBundle) ResourceBundle.getBundle("borland.sql.monitor.ResTable");
    assertEquals("Cancel", monitor.getString(1));
    // The entry at index 1 is also found under the decimal key "1".
    assertEquals("Cancel", monitor.getString("1"));
    ArrayResourceBundle metadata = (ArrayResourceBundle) ResourceBundle.getBundle("borland.sql.metadata.ResTable");
    // Entry 0 of the metadata bundle is a MessageFormat pattern taking two arguments, the column
    // type and then the database.
    assertEquals("Column type: BLOB, is not supported by database: X.",
        MessageFormat.format(metadata.getString(0), "BLOB", "X"));
    // The metadata bundle lists exactly three keys.
    assertEquals(3, java.util.Collections.list(metadata.getKeys()).size());
  }
}

/*
 * Supplies the metadata package's message texts through an ArrayResourceBundle subclass whose
 * getContents returns three keyless strings, one with two placeholders.
 */
package borland.sql.metadata;

import borland.jbcl.util.ArrayResourceBundle;

public class ResTable extends ArrayResourceBundle
{
  /**
   * Equals this class's fully qualified name.
   */
  static String bundleName = "borland.sql.metadata.ResTable";
  protected Object[] getContents()
  {
      return new String[]{
          	"Column type: {0}, is not supported by database: {1}.",	/* {0} = column type, {1} = db product name */
          	"Bad Fieldlist type: must be int[] or Object[] or Enumeration.",
          	"Table creation not implemented for current database dialect."
      };
  } 
}

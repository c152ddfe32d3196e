/*
 * Supplies the monitor's user-interface labels and error messages as keyless strings returned by
 * getContents, an ArrayResourceBundle override.
 */
package borland.sql.monitor;

import borland.jbcl.util.ArrayResourceBundle;

public class ResTable extends ArrayResourceBundle
{
  /**
   * Equals this class's fully qualified name.
   */
  static String bundleName = "borland.sql.monitor.ResTable";
  protected Object[] getContents()
  {
      // Entries have no keys, so inserting, removing or reordering one shifts the index of every
      // later entry; the padding spaces in the first three labels are part of their text, and Java
      // accepts the trailing comma after the last entry.
      return new String[]{
          "   OK   ","Cancel","  Help  ", //OK, Cancel
          "All aliases",
          "JDBC trace",
				  "Local"			, "Remote" ,	"server: " ,
				  "JDBC"			, "none"  ,
				  "Driver" 		, "Connection" ,
				  "Statement" 	, "Fetch" ,
				  "Result Set"  ,
				  "All Traces",
				  "Tracing",
					"Count"		,		"Close"	, 	"Clear"		  ,
					"Output"		,	"Save"		,
				  "set source for monitor trace","Traces",
					"Source",
					//error messages
				  "Could not load remote driver",
				  "Trace for the Borland Remote Driver could not be enabled",
				  "Could not load local driver",
				  "Trace for the Borland Local Driver could not be enabled",
			    "JDBC trace output enabled",
			    "disabled",
			    "cannot monitor ",

			    "connection count",

			    "remote driver not enabled",
			    "No aliases",
			    "Save output to file",
			    "Could not save output",
			    "Save done",
			    "Help is only available within the JBuilder IDE",
      };
  }
}

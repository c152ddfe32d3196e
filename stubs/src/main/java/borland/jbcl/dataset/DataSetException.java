/*
 * Stand-in for borland.jbcl.dataset.DataSetException, written from its callers in 002_borland
 * (borland.dbswing): a checked failure of a data set operation, and the one place where
 * callers report such failures.
 */
package borland.jbcl.dataset;

import java.awt.Component;

public class DataSetException extends Exception {
  public DataSetException(String message) {
    super(message);
  }

  /** Reports e on standard error; never throws, and shows no dialog, so it never blocks. */
  public static void handleException(DataSet dataSet, Component component, Exception e) {
    System.err.println("Data set error: " + e);
  }
}

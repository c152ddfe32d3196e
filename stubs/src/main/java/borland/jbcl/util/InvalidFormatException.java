/*
 * Stand-in for borland.jbcl.util.InvalidFormatException, written from its one caller
 * (borland.dbswing.dbListCellRenderer, which catches it around ItemFormatter.format).
 */
package borland.jbcl.util;

public class InvalidFormatException extends Exception {
  public InvalidFormatException(String message) {
    super(message);
  }
}

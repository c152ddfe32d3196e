/*
 * Stand-in for borland.jbcl.model.ItemFormatter, written from its callers in 002_borland
 * (borland.dbswing.JdbLabel, dbListCellRenderer): turns a value into its display text.
 */
package borland.jbcl.model;

import borland.jbcl.util.InvalidFormatException;

public interface ItemFormatter {
  String format(Object value) throws InvalidFormatException;
}

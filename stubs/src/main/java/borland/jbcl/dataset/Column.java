/*
 * Stand-in for borland.jbcl.dataset.Column, written from its callers in 002_borland
 * (borland.dbswing): a named, typed column of a data set, with its ordinal and optional pick list.
 */
package borland.jbcl.dataset;

import borland.jbcl.model.ItemFormatter;

import java.awt.Color;
import java.awt.Font;

public class Column {
  private final String name;
  private final int dataType;
  private PickListDescriptor pickList;
  int ordinal; // set by the DataSet that holds the column

  /** dataType is one of the Variant type codes. */
  public Column(String name, int dataType) {
    this.name = name;
    this.dataType = dataType;
  }

  public String getColumnName() { return name; }

  /** The caption is the column name. */
  public String getCaption() { return name; }

  public int getDataType() { return dataType; }

  public int getOrdinal() { return ordinal; }

  public PickListDescriptor getPickList() { return pickList; }

  public void setPickList(PickListDescriptor pickList) { this.pickList = pickList; }

  // Nothing here sets a look, a formatter or hiding: null keeps the component's own settings.
  public Color getBackground() { return null; }

  public Color getForeground() { return null; }

  public Font getFont() { return null; }

  public ItemFormatter getFormatter() { return null; }

  public boolean isHidden() { return false; }
}

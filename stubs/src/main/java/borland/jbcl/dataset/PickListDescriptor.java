/*
 * Stand-in for borland.jbcl.dataset.PickListDescriptor, written from its callers in 002_borland
 * (borland.dbswing.JdbComboBox): the data set whose rows are the choices for a column, and
 * the columns shown (only the first is read).
 */
package borland.jbcl.dataset;

public class PickListDescriptor {
  private final DataSet pickListDataSet;
  private final String[] displayColumns;

  public PickListDescriptor(DataSet pickListDataSet, String... displayColumns) {
    this.pickListDataSet = pickListDataSet;
    this.displayColumns = displayColumns;
  }

  public DataSet getPickListDataSet() { return pickListDataSet; }

  public String[] getPickListDisplayColumns() { return displayColumns; }
}

/*
 * Stand-in for borland.jbcl.dataset.DataSet, written from its callers in 002_borland
 * (borland.dbswing): an in-memory cursor over rows of typed columns, with one current row
 * (0-based), an optional pending row edit, and access, navigation and data change listeners.
 */
package borland.jbcl.dataset;

import borland.jbcl.util.Variant;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class DataSet {
  private final Column[] columns;
  private List<Variant[]> rows = new ArrayList<>();
  private List<Variant[]> saved = new ArrayList<>(); // as last saved, for refresh
  private Variant[] original; // the current row before its edit
  private int row;
  private boolean open, editing, inserting;
  private final List<AccessListener> accessListeners = new ArrayList<>();
  private final List<NavigationListener> navigationListeners = new ArrayList<>();
  private final List<DataChangeListener> dataChangeListeners = new ArrayList<>();

  /** A closed data set with these columns, in ordinal order, and no rows. */
  public DataSet(Column... columns) {
    this.columns = columns;
    for (int i = 0; i < columns.length; i++)
      columns[i].ordinal = i;
  }

  /** Adds a saved row while building: a value (Boolean, number, String or null) a column. */
  public void addRow(Object... values) throws DataSetException {
    Variant[] r = new Variant[columns.length];
    for (int i = 0; i < r.length; i++)
      r[i] = convert(columns[i], values[i]);
    rows.add(r);
    saved.add(r.clone());
  }

  /** isOpen() is already true when the listeners hear ID 1. */
  public void open() throws DataSetException {
    if (open)
      return;
    open = true;
    AccessEvent e = new AccessEvent(this, 1);
    fire(accessListeners, l -> l.accessChange(e));
  }

  /** Posts a pending edit, then closes (ID 2). */
  public void close() throws DataSetException {
    if (!open)
      return;
    post();
    open = false;
    AccessEvent e = new AccessEvent(this, 2);
    fire(accessListeners, l -> l.accessChange(e));
  }

  public boolean isOpen() { return open; }

  /** The column of that name, or null (also for a null name). */
  public Column hasColumn(String name) {
    for (Column c : columns)
      if (c.getColumnName().equals(name))
        return c;
    return null;
  }

  public Column getColumn(int ordinal) throws DataSetException {
    if (ordinal < 0 || ordinal >= columns.length)
      throw new DataSetException("No column " + ordinal);
    return columns[ordinal];
  }

  public Column[] getColumns() { return columns.clone(); }

  public int getColumnCount() { return columns.length; }

  public int getRowCount() { return rows.size(); }

  public int getRow() { return row; }

  /** True on the last row, and on an empty set. */
  public boolean atLast() { return row >= rows.size() - 1; }

  public boolean isEditing() { return editing; }

  /** Copies the current row's value, its pending edit included; null on an empty set. */
  public void getVariant(String column, Variant value) throws DataSetException {
    int c = ordinal(column);
    if (rows.isEmpty())
      value.setUnassignedNull();
    else
      getVariant(c, row, value);
  }

  public void getVariant(String column, int row, Variant value) throws DataSetException {
    getVariant(ordinal(column), row, value);
  }

  public void getVariant(int column, int row, Variant value) throws DataSetException {
    getColumn(column);
    if (row < 0 || row >= rows.size())
      throw new DataSetException("No row " + row);
    value.setVariant(rows.get(row)[column]);
  }

  /** Opens an edit of the current row, if none is open; the column is not needed. */
  public void startEdit(Column column) throws DataSetException {
    if (rows.isEmpty())
      throw new DataSetException("No row to edit");
    if (!editing)
      original = rows.get(row).clone();
    editing = true;
  }

  /** Writes a copy of value into the current row, opening an edit if none is open. */
  public void setVariant(String column, Variant value) throws DataSetException {
    int c = ordinal(column);
    startEdit(null);
    rows.get(row)[c] = (Variant) value.clone();
    changed(3, row);
  }

  /** Writes s, read as the column's type. */
  public void setString(String column, String s) throws DataSetException {
    setVariant(column, convert(columns[ordinal(column)], s));
  }

  /** Commits the row edit, once every DataChangeListener's postRow has let it through. */
  public void post() throws DataSetException {
    if (!editing)
      return;
    DataChangeEvent e = new DataChangeEvent(this, 4, row);
    for (DataChangeListener l : new ArrayList<>(dataChangeListeners)) {
      try {
        l.postRow(e);
      }
      catch (Exception x) {
        throw new DataSetException("Row not posted: " + x.getMessage());
      }
    }
    endEdit();
    fire(dataChangeListeners, l -> l.dataChanged(e));
  }

  /** Discards the row edit: an unposted new row goes, a changed row gets its old values back. */
  public void cancel() throws DataSetException {
    if (inserting)
      remove();
    else if (editing) {
      rows.set(row, original);
      endEdit();
      changed(3, row);
      navigated(); // also for views that follow only the cursor
    }
  }

  /** Nothing loads in the background here, so there is nothing to stop. */
  public void cancelLoading() {}

  public void first() throws DataSetException { goTo(0); }

  public void last() throws DataSetException { goTo(rows.size() - 1); }

  public void next() throws DataSetException { goTo(row + 1); }

  public void prior() throws DataSetException { goTo(row - 1); }

  public void goToRow(int i) throws DataSetException {
    if (i < 0 || i >= rows.size())
      throw new DataSetException("No row " + i);
    goTo(i);
  }

  /** Posts a pending edit, then adds a blank row before or after the current one and edits it. */
  public void insertRow(boolean before) throws DataSetException {
    post();
    int r = rows.isEmpty() || before ? row : row + 1;
    Variant[] blank = new Variant[columns.length];
    for (int i = 0; i < blank.length; i++)
      blank[i] = new Variant();
    rows.add(r, blank);
    row = r;
    editing = inserting = true;
    changed(1, r);
    navigated();
  }

  /**
   * Copies the row above into the current row, as an edit. The callers never say what the flag
   * means: it is not used.
   */
  public void dittoRow(boolean flag) throws DataSetException {
    if (row == 0)
      throw new DataSetException("No row above to copy");
    startEdit(null);
    System.arraycopy(rows.get(row - 1), 0, rows.get(row), 0, columns.length);
    changed(3, row);
    navigated();
  }

  public void deleteRow() throws DataSetException {
    if (rows.isEmpty())
      throw new DataSetException("No row to delete");
    remove();
  }

  /** Posts a pending edit and keeps the rows as they now are, for refresh. */
  public void saveChanges() throws DataSetException {
    post();
    saved = copy(rows);
  }

  /** Goes back to the rows as last saved (or built), dropping later changes and the edit. */
  public void refresh() throws DataSetException {
    endEdit();
    rows = copy(saved);
    row = inside(row);
    changed(0, -1);
    navigated();
  }

  public void addAccessListener(AccessListener l) { accessListeners.add(l); }

  public void removeAccessListener(AccessListener l) { accessListeners.remove(l); }

  public void addNavigationListener(NavigationListener l) { navigationListeners.add(l); }

  public void removeNavigationListener(NavigationListener l) { navigationListeners.remove(l); }

  public void addDataChangeListener(DataChangeListener l) { dataChangeListeners.add(l); }

  public void removeDataChangeListener(DataChangeListener l) { dataChangeListeners.remove(l); }

  private int ordinal(String column) throws DataSetException {
    Column c = hasColumn(column);
    if (c == null)
      throw new DataSetException("No column " + column);
    return c.getOrdinal();
  }

  private int inside(int i) { return Math.max(0, Math.min(i, rows.size() - 1)); }

  /** Posts a pending edit, then makes row i (kept inside the set) current. */
  private void goTo(int i) throws DataSetException {
    post();
    row = inside(i);
    navigated();
  }

  private void remove() {
    int r = row;
    rows.remove(r);
    endEdit();
    row = inside(r);
    changed(2, r);
    navigated();
  }

  private void endEdit() {
    editing = inserting = false;
    original = null;
  }

  private void navigated() {
    NavigationEvent e = new NavigationEvent(this);
    fire(navigationListeners, l -> l.navigated(e));
  }

  private void changed(int id, int r) {
    DataChangeEvent e = new DataChangeEvent(this, id, r);
    fire(dataChangeListeners, l -> l.dataChanged(e));
  }

  /** Tells a copy of the list: listeners come and go while they are told. */
  private static <L> void fire(List<L> listeners, Consumer<L> call) {
    for (L l : new ArrayList<>(listeners))
      call.accept(l);
  }

  private static List<Variant[]> copy(List<Variant[]> rows) {
    List<Variant[]> c = new ArrayList<>();
    for (Variant[] r : rows)
      c.add(r.clone());
    return c;
  }

  /** value (null, or anything whose text reads as the column's type) as a Variant of that type. */
  private static Variant convert(Column column, Object value) throws DataSetException {
    Variant v = new Variant();
    String s = String.valueOf(value);
    try {
      if (value == null)
        return v;
      switch (column.getDataType()) {
        case Variant.BOOLEAN: v.setBoolean(Boolean.parseBoolean(s)); break;
        case Variant.STRING: v.setString(s); break;
        case Variant.BYTE: v.setByte(Byte.parseByte(s)); break;
        case Variant.SHORT: v.setShort(Short.parseShort(s)); break;
        case Variant.INT: v.setInt(Integer.parseInt(s)); break;
        case Variant.LONG: v.setLong(Long.parseLong(s)); break;
        case Variant.FLOAT: v.setFloat(Float.parseFloat(s)); break;
        case Variant.DOUBLE: v.setDouble(Double.parseDouble(s)); break;
        default: throw new DataSetException("Unknown type of " + column.getColumnName());
      }
    }
    catch (NumberFormatException e) {
      throw new DataSetException("Not a " + column.getColumnName() + " value: " + s);
    }
    return v;
  }
}

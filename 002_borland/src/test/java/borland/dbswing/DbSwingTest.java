/*
 * Tests that data-aware Swing components bound to a column of a DataSet show the value of the
 * current row, follow the cursor and write user changes back into the row. The fixture from
 * people() is built fresh for each test, so no test sees edits made by another. The components are
 * never placed in a window, so each test calls addNotify itself before making any assertion. The
 * later tests cover the table and list models over a set, and the navigation and edit actions,
 * which find their DataSet through the component or lambda they are given.
 */
package borland.dbswing;

import borland.jbcl.dataset.Column;
import borland.jbcl.dataset.DataSet;
import borland.jbcl.dataset.DataSetException;
import borland.jbcl.dataset.PickListDescriptor;
import borland.jbcl.util.Variant;

import org.junit.Test;

import javax.swing.Action;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.SystemColor;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import static org.junit.Assert.*;

public class DbSwingTest {
  /** Open, on row 0: Ann (active, M, 0), Bob (not, S, 0), Cy (active, L, 0); Size picks S, M, L. */
  static DataSet people() throws DataSetException {
    // The pick-list source is a separate one-column set whose column name, Size, is the name
    // passed to the PickListDescriptor below.
    DataSet sizes = new DataSet(new Column("Size", Variant.STRING));
    sizes.addRow("S");
    sizes.addRow("M");
    sizes.addRow("L");
    Column size = new Column("Size", Variant.STRING);
    size.setPickList(new PickListDescriptor(sizes, "Size"));
    DataSet ds = new DataSet(new Column("Name", Variant.STRING),
        new Column("Active", Variant.BOOLEAN), size, new Column("Count", Variant.INT));
    ds.addRow("Ann", true, "M", 0);
    ds.addRow("Bob", false, "S", 0);
    ds.addRow("Cy", true, "L", 0);
    ds.open();
    return ds;
  }

  /**
   * Reads the column in the current row through a Variant and returns its text, so a boolean
   * column reads back as "true" or "false".
   */
  static String value(DataSet ds, String column) throws DataSetException {
    Variant v = new Variant();
    ds.getVariant(column, v);
    return v.toString();
  }

  /**
   * Passes a null event, so the actions tested here must act without reading their ActionEvent.
   */
  static void run(Action action) {
    action.actionPerformed(null);
  }

  /**
   * Row 0 is Ann (active), so the box starts checked. next() moves to Bob (not active) and the box
   * clears. The click then sets Bob's Active to true and leaves the row in edit mode, not posted.
   */
  @Test public void checkBoxShowsFollowsAndWritesTheRow() throws Exception { // L1
    DataSet ds = people();
    JdbCheckBox box = new JdbCheckBox();
    box.setDataSet(ds);
    box.setColumnName("Active");
    box.addNotify();
    assertTrue(box.isSelected());
    ds.next();
    assertFalse(box.isSelected());
    box.doClick();
    assertEquals("true", value(ds, "Active"));
    assertTrue(ds.isEditing());
  }

  /**
   * Ann's Count is 0. After the click it holds INT 1, so a checked box on a numeric column keeps
   * the column's type.
   */
  @Test public void checkBoxWritesOneToANumericColumn() throws Exception {
    DataSet ds = people();
    JdbCheckBox box = new JdbCheckBox();
    box.setDataSet(ds);
    box.setColumnName("Count");
    box.addNotify();
    box.doClick();
    Variant v = new Variant();
    ds.getVariant("Count", v);
    assertEquals(Variant.INT, v.getType());
    assertEquals("1", v.toString());
  }

  /**
   * The last check runs before any post, so the label shows an edit while the row is still being
   * edited.
   */
  @Test public void labelFollowsNavigationAndEdits() throws Exception { // L2
    DataSet ds = people();
    JdbLabel label = new JdbLabel();
    label.setDataSet(ds);
    label.setColumnName("Name");
    label.addNotify();
    assertEquals("Ann", label.getText());
    ds.next();
    assertEquals("Bob", label.getText());
    ds.setString("Name", "Bo");
    assertEquals("Bo", label.getText());
  }

  /**
   * The items come from the pick-list set in its row order. The selection starts at Ann's M, and
   * choosing index 2 writes L into the row.
   */
  @Test public void comboBoxShowsThePickListAndWritesThePick() throws Exception { // L3
    DataSet ds = people();
    JdbComboBox combo = new JdbComboBox();
    combo.setDataSet(ds);
    combo.setColumnName("Size");
    combo.addNotify();
    assertArrayEquals(new String[] {"S", "M", "L"}, combo.getItems());
    assertEquals("M", combo.getSelectedItem().toString());
    combo.setSelectedIndex(2);
    assertEquals("L", value(ds, "Size"));
  }

  /**
   * Ann's Size is posted as XL, which is not among S, M, L. Choosing index 2 still overwrites it
   * with L. After last() the cursor is on Cy, whose Size is already L. Reloading the list must
   * leave that value as it is and must not start an edit.
   */
  @Test public void comboBoxReloadKeepsTheRowAndAPickOffTheListIsWritten() throws Exception { // L3
    DataSet ds = people();
    ds.setString("Size", "XL"); // not in the pick list
    ds.post();
    JdbComboBox combo = new JdbComboBox();
    combo.setDataSet(ds);
    combo.setColumnName("Size");
    combo.addNotify();
    combo.setSelectedIndex(2);
    assertEquals("L", value(ds, "Size"));
    ds.last();
    combo.setColumnName("Size"); // reloads the pick list
    assertEquals("L", value(ds, "Size"));
    assertFalse(ds.isEditing());
  }

  /**
   * With all three rows deleted there is no row to write to. The pick's failure goes to
   * System.err, which is captured here and restored in finally even if setSelectedIndex throws.
   */
  @Test public void comboBoxReportsAPickTheRowCannotTake() throws Exception { // L3
    DataSet ds = people();
    ds.deleteRow();
    ds.deleteRow();
    ds.deleteRow();
    JdbComboBox combo = new JdbComboBox();
    combo.setDataSet(ds);
    combo.setColumnName("Size");
    combo.addNotify();
    PrintStream err = System.err;
    ByteArrayOutputStream report = new ByteArrayOutputStream();
    System.setErr(new PrintStream(report, true));
    try {
      combo.setSelectedIndex(1);
    } finally {
      System.setErr(err);
    }
    assertTrue(report.toString(), report.toString().contains("No row to edit"));
  }

  /**
   * A pick in the navigation combo moves the cursor to the matching row (index 2, Cy) and does not
   * edit a row.
   */
  @Test public void navComboBoxPickMovesToThatRow() throws Exception { // L4
    DataSet ds = people();
    JdbNavComboBox nav = new JdbNavComboBox(ds, "Name");
    nav.addNotify();
    nav.setSelectedIndex(2);
    assertEquals(2, ds.getRow());
    assertEquals("Cy", nav.getSelectedItem().toString());
  }

  /**
   * The table and the list share one set. The unposted row inserted after Cy is already counted (4
   * rows) and shown as row 3. Column 2 is Size because the columns are ordered Name, Active, Size,
   * Count.
   */
  @Test public void tableAndListShowTheSet() throws Exception { // L5
    DataSet ds = people();
    JTable table = new JTable(new dbTableModel(ds, null), new dbTableColumnModel(ds));
    JList list = new JList(new dbListModel(ds, "Name", null));
    ds.last();
    ds.insertRow(false);
    ds.setString("Name", "Di");
    assertEquals(4, table.getRowCount());
    assertEquals("Size", table.getColumnName(2));
    assertEquals("Di", table.getValueAt(3, 0).toString());
    Object di = list.getModel().getElementAt(3);
    JLabel cell = (JLabel) new dbListCellRenderer().getListCellRendererComponent(list, di, 3,
        false, false);
    assertEquals("Di", cell.getText());
    cell = (JLabel) new dbListCellRenderer().getListCellRendererComponent(list, di, 3, true, false);
    cell.setSize(40, 20);
    BufferedImage shot = new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB);
    Graphics g = shot.getGraphics();
    g.setColor(new Color(~SystemColor.textHighlight.getRGB())); // anything but the highlight
    g.fillRect(0, 0, 40, 20);
    cell.paint(g);
    // The corner pixel can match the highlight colour only if the selected renderer painted its
    // background over the whole cell.
    assertEquals(SystemColor.textHighlight.getRGB(), shot.getRGB(39, 19));
    assertEquals(0, new NullComboBoxModel().getSize());
    assertEquals(0, new NullTableModel().getRowCount() + new NullTableModel().getColumnCount());
  }

  /**
   * Trace of the actions: Last gives row 2, Prior row 1, First row 0, Next row 1. Insert adds a
   * fourth row and Cancel drops it. A second Insert with Ditto fills Name with Ann, and Post ends
   * the edit with 4 rows, which Save keeps. Delete brings the count to 3, and Refresh brings back
   * the 4 rows that were saved.
   */
  @Test public void actionsActOnTheDataSetOfTheirComponent() throws Exception { // L6
    DataSet ds = people();
    JdbLabel label = new JdbLabel();
    label.setDataSet(ds);
    run(new LastAction(label));
    assertEquals(2, ds.getRow());
    run(new PriorAction(label));
    assertEquals(1, ds.getRow());
    run(new FirstAction(label));
    assertEquals(0, ds.getRow());
    run(new NextAction(label));
    run(new InsertAction(label));
    assertEquals(4, ds.getRowCount());
    run(new CancelAction(label));
    assertEquals(3, ds.getRowCount());
    run(new InsertAction(label));
    run(new DittoAction(label));
    assertEquals("Ann", value(ds, "Name"));
    run(new PostAction(label));
    assertFalse(ds.isEditing());
    run(new SaveAction(label));
    run(new DeleteAction(label));
    assertEquals(3, ds.getRowCount());
    run(new RefreshAction(label));
    assertEquals(4, ds.getRowCount());
  }

  /**
   * NextAction also accepts a lambda returning the set. On the last row (index 2) Next appends a
   * row, moves to it (index 3) and leaves it in edit mode.
   */
  @Test public void nextOnTheLastRowInserts() throws Exception {
    DataSet ds = people();
    ds.last();
    run(new NextAction(() -> ds));
    assertEquals(4, ds.getRowCount());
    assertEquals(3, ds.getRow());
    assertTrue(ds.isEditing());
  }

  /**
   * The anonymous subclass records the call. On an open, empty set with no edit in progress,
   * Cancel calls cancelLoading instead.
   */
  @Test public void cancelWhileNotEditingStopsLoading() throws Exception {
    boolean[] stopped = {false};
    DataSet ds = new DataSet(new Column("Name", Variant.STRING)) {
      public void cancelLoading() {
        stopped[0] = true;
      }
    };
    ds.open();
    run(new CancelAction(() -> ds));
    assertTrue(stopped[0]);
  }
}

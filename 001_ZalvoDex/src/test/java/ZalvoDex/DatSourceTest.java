/*
 * Checks three rules: DatSource adds a marker column at each break index, a week with no break
 * periods keeps one grid column per period in each view, and a Lesson keeps its positions through
 * Java serialization and can have them cleared.
 */
package ZalvoDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Vector;
import org.junit.Test;

/** The rules the grid and the saved file rest on. */
public class DatSourceTest {

  @Test
  public void markerColumnsAreInsertedAtTheBreakIndexes() {
    // With breaks holding 1, the 3 data columns become 4: row 1 reads d, then the marker R at
    // index 1, then e and f, so every cell after a break moves one column right.
    String[][] dat = {{"a", "b", "c"}, {"d", "e", "f"}};
    Vector breaks = new Vector();
    breaks.addElement(Integer.valueOf(1));
    DatSource ds = new DatSource(dat, 2, 3, new String[] {"p1", "p2", "p3"}, new String[] {"Mon", "Tue"}, 0, breaks);
    assertEquals(4, ds.getNumColumns());
    String[] row1 = new String[4];
    for (int k = 0; k < 4; k++) row1[k] = (String) ds.getTableDataItem(1, k);
    assertEquals("d R e f", String.join(" ", row1));
  }

  @Test
  public void aDayWithNoBreaksKeepsEveryPeriod() {
    String[][] periods = new String[20][2];
    // Only the first 7 of the 20 period rows get a label and the rest stay empty, so the week has
    // 7 periods and no break row.
    for (int i = 0; i < 20; i++) periods[i] = new String[] {i < 7 ? "Period " + (i + 1) : "", ""};
    Zframe z = School.make("Monday-Friday", periods, School.LESSONS);
    assertEquals(7, z.currentDataSource.getNumColumns());
    // With no marker column, grid column k holds the same text as currentCells column k, from 0 to
    // 6.
    for (int k = 0; k < 7; k++) assertEquals(z.currentCells[0][k], School.cell(z, 0, k));
    z.tabsetControl2.setSelectedIndex(1); // Groups Master: column 0 names the groups
    // Column 0 of Groups Master names the group, so columns 1 to 7 are the periods, and none of
    // them may hold B.
    for (int k = 1; k < 8; k++) assertFalse("B".equals(z.eds1.getTableDataItem(0, k)));
    z.tabsetControl1.setSelectedIndex(1); // Teacher Table: Brown
    for (int k = 0; k < 7; k++) assertEquals(z.currentCells[0][k], School.cell(z, 0, k));
  }

  @Test
  public void lessonKeepsItsPositionsThroughSaving() throws Exception {
    Lesson lesson = new Lesson("Maths", new Teacher("Smith"), new Group("7A", "standard", 7), new Room("R1", "standard", "none"));
    lesson.setPosition(new Position(2, 5));
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    // Position implements Serializable, so the Position list inside Lesson is written with it;
    // writeObject would otherwise throw NotSerializableException.
    new ObjectOutputStream(bytes).writeObject(lesson);
    Lesson back = (Lesson) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
    Position p = (Position) back.getPosition().elementAt(0);
    assertEquals(2, p.getRow());
    assertEquals(5, p.getColumn());
    // The Position passed here is a new object, not the stored one, so clearPosition must match by
    // row and column to leave the list empty.
    back.clearPosition(new Position(2, 5));
    assertEquals(0, back.getPosition().size());
  }
}

/*
 * Builds timetables through School.make, which fills the File > New windows and presses MAKE on
 * the lessons editor e3, then checks z.all, the lessons' positions and the Master grid text. Other
 * tests press the editor's Clear b6, Update b1 and b5 buttons, with their modal questions answered
 * by School.answer or closed by School.close. Several small lesson tables test where MAKE puts
 * lessons next to a teacher's other lessons, excluded periods and breaks. positions reports
 * placements by day and period from 0, so those checks read the model, not the grid.
 */
package ZalvoDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Enumeration;
import org.junit.After;
import org.junit.Test;

/** Job P1: File > New, Next, the lessons editor and MAKE build the Master table. */
public class MakeTest {

  @After public void close() {
    for (java.awt.Frame f : java.awt.Frame.getFrames()) f.dispose();
  }

  @Test
  public void makeBuildsTheMasterTable() {
    Zframe z = School.make("Monday-Friday", School.LESSONS);
    // Each standard row for 7A,7B becomes one lesson per group, while the optional French and Art
    // rows stay one lesson each, so 9 rows give 12 lessons.
    assertEquals(12, z.all.getLessons().size());
    // Block lessons come first, as block number, subject, teacher and room, above a dashed rule,
    // and the standard lessons follow.
    assertEquals("1  Art     Brown R2\n1  French  Green R1\n-------------------\n8A English Jones R3\n", School.cell(z, 0, 0));
    assertEquals("7A Maths   Smith R1\n7B English Jones R2\n", School.cell(z, 0, 1));
  }

  @Test
  public void clearTakesTheStandardLessonsOffTheGrid() {
    Zframe z = School.make("Monday-Friday", School.LESSONS);
    // Clear, answered yes, takes standard lessons off every period; each entry left must be
    // optional, and French and Art's 3 singles each give the 6.
    School.answer(z.e3.jmessage, z.e3.jbutton1);
    z.e3.b6_actionPerformed(null);
    Period[][] cells = z.all.getTCells();
    int optional = 0;
    for (Period[] day : cells)
      for (Period period : day)
        for (Enumeration e = period.getLessons().elements(); e.hasMoreElements(); optional++)
          assertEquals("optional", ((Lesson) e.nextElement()).getGroup().getType());
    assertEquals(6, optional);
    assertTrue(School.cell(z, 0, 1).trim().isEmpty());
  }

  @Test
  public void aSevenDayWeekGivesSevenLabelledDays() {
    Zframe z = School.make("Monday-Sunday", School.LESSONS);
    // Monday-Sunday gives 7 grid rows, with Sunday at index 6.
    assertEquals(7, z.currentDataSource.getNumRows());
    assertEquals("Sunday", z.all.getWeekdays()[6]);
  }

  @Test
  public void aYearThatIsNoNumberIsRefused() {
    String[][] lessons = {School.LESSONS[0].clone()};
    lessons[0][2] = "Y7";
    // Y7 is no number, so MAKE stops with its message, the editor stays open and no AllLessons is
    // made.
    Zframe z = School.make("Monday-Friday", lessons);
    assertEquals("No Data has been supplied", z.e3.mess.getMessage());
    assertTrue(z.e3.isVisible());
    assertNull(z.all);
  }

  @Test
  public void clearClosedByItsTitleBarAfterAnEarlierYesKeepsTheStandardLessons() {
    Zframe z = School.make("Monday-Friday", School.LESSONS);
    School.answer(z.e3.jmessage, z.e3.jbutton1);
    z.e3.b6_actionPerformed(null);
    School.answer(z.jmessage, z.jbutton1); // MAKE again: refit from scratch, YES
    z.e3.b4_actionPerformed(null);
    // Closing the second Clear question by its title bar must count as no, even though an earlier
    // Clear was answered yes.
    School.close(z.e3.jmessage);
    z.e3.b6_actionPerformed(null);
    assertEquals("7A Maths   Smith R1\n7B English Jones R2\n", School.cell(z, 0, 1));
  }

  @Test
  public void updateWithAYearThatIsNoNumberKeepsTheEditsForTheNextUpdate() {
    Zframe z = School.make("Monday-Friday", School.LESSONS);
    z.menuItem5_actionPerformed(null); // View > Lessons Editor
    String[][] cells = z.e3.getDataSource();
    // Rows 10 and 11 add two lessons, and the first one's year Y8 brings up the digits message on
    // Update.
    cells[10] = new String[] {"Green", "8A", "Y8", "Music", "s", "0", "2", "0", "0", "0", "R1"};
    cells[11] = new String[] {"Brown", "8A", "8", "Art", "s", "0", "2", "0", "0", "0", "R2"};
    z.e3.eds2.setCells(cells);
    z.e3.b1_actionPerformed(null);
    assertTrue(z.e3.mess.isShowing());
    assertEquals("Only digits allowed in year field", z.e3.mess.getMessage());
    // After the year is fixed in the same cells array, a second Update keeps both new rows: 12
    // lessons plus 2 give 14.
    cells[10][2] = "8";
    z.e3.eds2.setCells(cells);
    z.e3.b1_actionPerformed(null);
    assertEquals(14, z.all.getLessons().size());
  }

  @Test
  public void saveAfterMakeStoresOnlyTheEditedRowAnew() throws Exception {
    Zframe z = School.make("Monday-Friday", School.LESSONS);
    z.filer1.setDirectory(java.nio.file.Files.createTempDirectory("make") + java.io.File.separator);
    z.currFileName = "hillside.tt";
    z.menuItem5_actionPerformed(null); // View > Lessons Editor
    String[][] cells = z.e3.getDataSource();
    cells[4][6] = "3"; // Jones English 8A: 3 singles
    z.e3.eds2.setCells(cells);
    // Only the edited row is stored anew with no placement, so the count stays 12 and just 1
    // lesson is unplaced.
    z.e3.b5_actionPerformed(null);
    int unplaced = 0;
    for (Object lesson : z.all.getLessons())
      if (((Lesson) lesson).getIsTabled() == 0) unplaced++;
    assertEquals(12, z.all.getLessons().size());
    assertEquals(1, unplaced);
  }

  @Test
  public void aJumpPastTheTeachersLastPeriodKeepsToTheExcludedPeriods() {
    Zframe z = School.make("Monday-Friday", new String[][] {
      {"Green", "7A,7B", "7", "French", "o", "1", "1", "0", "0", "0", "R1"},
      {"Green", "8A", "8", "Music", "o", "2", "1", "0", "0", "4", "R2"},
      {"Smith", "9A", "9", "Maths", "s", "0", "1", "0", "0", "0", "R3"},
      {"Smith", "9B", "9", "Science", "s", "0", "1", "0", "0", "4", "R4"}});
    // Music and Science each find their teacher in Monday period 1 and jump to period 4, excluded.
    assertEquals("0,4 ", positions(z, "Music"));
    // positions counts days and periods from 0, so 0,4 is Monday period 4.
    assertEquals("0,4 ", positions(z, "Science"));
  }

  @Test
  public void doublesAndTriplesDoNotRunIntoTheSecondBreak() {
    Zframe z = School.make("Monday-Friday", new String[][] {
      {"Green", "7A,7B", "7", "French", "o", "1", "0", "0", "3", "1", "R1"},
      {"White", "8A,8B", "8", "Music", "o", "2", "0", "2", "0", "1,2,3,4", "R2"},
      {"Black", "9A", "9", "Maths", "s", "0", "0", "2", "0", "1,2,3,4", "R3"}});
    assertEquals("", positions(z, "French")); // its only place without a break is period 1
    // Music and Maths both exclude periods 1 to 4, and each gets only 0,5 and 0,6.
    assertEquals("0,5 0,6 ", positions(z, "Music"));
    assertEquals("0,5 0,6 ", positions(z, "Maths"));
  }

  @Test
  public void updateFitsBlocksWhoseTeacherIsBusyWhereTheyStart() {
    Zframe z = School.make("Monday-Friday", new String[][] {
      {"Brown", "8A", "8", "History", "s", "0", "1", "0", "0", "0", "R3"}});
    String[][] cells = z.e3.getDataSource();
    cells[2] = new String[] {"Green", "7A,7B", "7", "French", "o", "1", "2", "0", "0", "0", "R1"};
    cells[3] = new String[] {"Brown", "7A,7B", "7", "Art", "o", "1", "2", "0", "0", "0", "R2"};
    cells[4] = new String[] {"White", "9A,9B", "9", "Music", "o", "2", "0", "0", "3", "0", "R4"};
    cells[5] = new String[] {"Brown", "9A,9B", "9", "Dance", "o", "2", "0", "0", "3", "0", "R5"};
    z.e3.eds2.setCells(cells);
    z.e3.b1_actionPerformed(null); // UPDATE: Brown's History stays in Monday period 1
    // French, in a block with Brown's Art, still gets 0,1, where Brown's History sits, then 2,0;
    // Music's triple fills 1,0 to 1,2.
    assertEquals("0,1 2,0 ", positions(z, "French"));
    assertEquals("1,0 1,1 1,2 ", positions(z, "Music"));
  }

  /** "day,period " (both from 0) of each placement of the subject's lessons. */
  static String positions(Zframe z, String subject) {
    // A lesson adds one entry per placement, so if no lesson of that subject is placed the result
    // is an empty string.
    String at = "";
    for (Object o : z.all.getLessons())
      if (((Lesson) o).getSubject().equals(subject))
        for (Object p : ((Lesson) o).getPosition())
          at += ((Position) p).getRow() + "," + ((Position) p).getColumn() + " ";
    return at;
  }
}

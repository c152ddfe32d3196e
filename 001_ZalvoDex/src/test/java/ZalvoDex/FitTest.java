/*
 * Tests the Fit window on the Master table that School.make builds from School.LESSONS, calling
 * its button handlers directly. display selects a list item by its text and presses the display
 * button, which fills row 1 of eds2 and the position fields; edit then changes one cell of that
 * row and presses the amend button with its question answered yes. Results are read from the main
 * grid through School.cell, from the lesson model through z.all and getIsTabled, and from any
 * visible SMessage through messages. Every frame is disposed after each test, so shownFit and
 * messages see only that test's windows.
 */
package ZalvoDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.event.WindowEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Job P7: the Fit window's controls, run as their buttons run them, on the shared test timetable. */
public class FitTest {
  Zframe z;
  Fit fit;

  @Before public void open() {
    z = School.make("Monday-Friday", School.LESSONS);
    // The handler opens Fit without returning it, so shownFit looks for it among the visible
    // frames.
    z.menuItem21_actionPerformed(null);
    fit = shownFit();
  }

  @After public void close() {
    for (Frame f : Frame.getFrames()) f.dispose();
  }

  /**
   * Returns the last visible Fit in Frame.getFrames order, or null when none is visible.
   */
  static Fit shownFit() {
    Fit shown = null;
    for (Frame f : Frame.getFrames())
      if (f instanceof Fit && f.isVisible()) shown = (Fit) f;
    return shown;
  }

  /**
   * Joins the text of each visible SMessage, each followed by |, so a check with contains works
   * whatever order the messages come in.
   */
  static String messages() {
    String all = "";
    for (Frame f : Frame.getFrames())
      if (f instanceof SMessage && f.isVisible()) all += ((SMessage) f).getMessage() + "|";
    return all;
  }

  void display(String item) {
    // The item text must match a list entry exactly for its index to be found.
    fit.list1.select(java.util.Arrays.asList(fit.list1.getItems()).indexOf(item));
    fit.button6_actionPerformed(null);
  }

  void edit(String item, int column, String value) {
    display(item);
    // cels is changed in place and pushed back with setCells before the amend button reads it.
    fit.cels[1][column] = value;
    fit.eds2.setCells(fit.cels);
    School.answer(fit.jmessage, fit.jbutton1);
    fit.button9_actionPerformed(null);
  }

  String row() {
    String s = "";
    // Row 1 holds the displayed lesson in the same 11 fields as a School.LESSONS row; trim drops
    // the last space, so an empty row gives an empty string.
    for (int c = 0; c < 11; c++) s += fit.eds2.getTableDataItem(1, c) + " ";
    return s.trim();
  }

  @Test
  public void displayFillsTheLessonRowAndPositions() {
    display("8A,History,Jones");
    assertEquals("Jones 8A 8 History s 0 2 0 0 0 R3", row());
    // In the grid, History's 1,4 shows at row 0, column 4 and its 4,5 at row 3, column 5.
    assertEquals("1,4  4,5", fit.textField3.getText());
    assertTrue(fit.textField6.getText().startsWith("  1,5  2,6  2,7"));
  }

  @Test
  public void fitPlacesTheLessonAndTheStatsAgree() {
    display("7A,Science,Brown");
    fit.textField4.setText("2,3");
    fit.button1_actionPerformed(null);
    assertEquals("7A Science Brown Lab", School.cell(z, 1, 2).split("\n")[0]);
    z.jButton6_actionPerformed(null);
    // Before the fit Brown's Teacher Load is 9; the fitted Science single raises it to 10, at row
    // 2.
    z.showTeacherStats();
    assertEquals("Brown", z.ls.eds.getTableDataItem(2, 0));
    assertEquals("10", z.ls.eds.getTableDataItem(2, 1));
  }

  @Test
  public void fitAsksAndPlacesTheWholeBlock() {
    display("7A7B(1),Art,Brown");
    fit.textField4.setText("2,3");
    // Art shares block 1 with French, so Fit asks before moving the whole block, and yes puts both
    // at 2,3.
    School.answer(fit.jmessage, fit.jbutton1);
    fit.button1_actionPerformed(null);
    assertTrue(School.cell(z, 1, 2).startsWith("1  French  Green R1\n1  Art     Brown R2\n"));
  }

  @Test
  public void aPositionTakenBySameGroupIsRefused() {
    display("7A,Science,Brown");
    String before = School.cell(z, 0, 0);
    fit.textField4.setText("1,1");
    fit.button1_actionPerformed(null);
    // The 7A,7B block already fills 1,1, so the fit is refused and cell 0,0 stays unchanged.
    assertTrue(messages().contains("Not fitted at:1,1due to clashes"));
    assertEquals(before, School.cell(z, 0, 0));
  }

  @Test
  public void lettersInAPositionAreRefused() {
    display("7A,Science,Brown");
    fit.textField4.setText("a,b");
    // fitLesson refuses letters with a message and returns false before the table changes.
    assertFalse(fit.fitLesson());
    assertTrue(messages().contains("Only digits must be entered in the position fields"));
  }

  @Test
  public void aNumberWithoutItsPairIsRefusedByFitAndRemove() {
    display("7A,Science,Brown");
    // A single number with no comma is refused both as a fit position and as a remove position.
    fit.textField4.setText("2");
    assertFalse(fit.fitLesson());
    fit.textField5.setText("1");
    assertFalse(fit.removeLesson());
  }

  @Test
  public void fitBeforeAnyTableOpensAndAsksForTheWizard() {
    fit.dispose();
    // A new Zframe has no timetable, yet its toolbar button still opens Fit, whose fit button then
    // asks for the wizard.
    new Zframe().jButton1_actionPerformed(null);
    fit = shownFit();
    fit.button1_actionPerformed(null);
    assertTrue(messages().contains("No table constructed- run timetabling wizard first."));
  }

  @Test
  public void removeFreesTheCell() {
    display("8A,History,Jones");
    fit.textField5.setText("1,4");
    fit.button5_actionPerformed(null);
    assertFalse(School.cell(z, 0, 4).contains("History"));
    // History had 2 placements, 1,4 and 4,5, so 1 remains tabled after the removal.
    assertEquals(1, fit.ls.getIsTabled());
    fit.button6_actionPerformed(null);
    assertEquals("4,5", fit.textField3.getText());
    // Once 1,4 is freed it appears at the start of textField6.
    assertTrue(fit.textField6.getText().startsWith("  1,4  1,5"));
  }

  @Test
  public void clearEmptiesTheRowAndTheFields() {
    display("8A,History,Jones");
    fit.textField4.setText("2,3");
    fit.button2_actionPerformed(null);
    assertEquals("", row());
    // Clear empties row 1 and textFields 3, 4 and 6.
    assertEquals("", fit.textField3.getText() + fit.textField4.getText() + fit.textField6.getText());
  }

  @Test
  public void doneAndTheCloseBoxCloseTheWindow() {
    fit.button3_actionPerformed(null);
    assertFalse(fit.isDisplayable());
    z.jButton1_actionPerformed(null);
    fit = shownFit();
    fit.dispatchEvent(new WindowEvent(fit, WindowEvent.WINDOW_CLOSING));
    // The close box must dispose the window just as Done does.
    assertFalse(fit.isDisplayable());
  }

  @Test
  public void fixMarksTheLessonFixed() {
    display("8A,History,Jones");
    School.answer(fit.jmessage, fit.jbutton1);
    fit.button4_actionPerformed(null);
    assertTrue(fit.fixed(fit.ls, 0, 3));
  }

  @Test
  public void autoFitPlacesADoubleInTheFirstFreePair() {
    display("7A,Science,Brown");
    School.answer(fit.jmessage, fit.jbutton1);
    // Auto fit fills row 1 columns 7 and 8 with the double; the lesson then counts 5 tabled
    // periods, 1 single plus 2 doubles of 2.
    fit.button7_actionPerformed(null);
    assertTrue(School.cell(z, 1, 7).startsWith("7A Science Brown Lab"));
    assertTrue(School.cell(z, 1, 8).startsWith("7A Science Brown Lab"));
    assertEquals(5, fit.ls.getIsTabled());
  }

  @Test
  public void fitBlocksRefitsOnlyTheBlocks() {
    School.answer(fit.jmessage, fit.jbutton1);
    // Fit Blocks refits only the block lessons: French's 3 singles and Art's 3 singles give 6
    // entries in the cells.
    fit.button8_actionPerformed(null);
    int entries = 0;
    for (Period[] day : z.all.getTCells())
      for (Period p : day) entries += p.getLessons().size();
    assertEquals(6, entries);
    display("7A7B(1),Art,Brown");
    assertEquals("1,1  3,2  5,3", fit.textField3.getText());
  }

  @Test
  public void editAmendsTheSelectedLessonInItsCells() {
    // Column 10 is the room; R4 must appear in both of History's cells, row 0 column 4 and row 3
    // column 5.
    edit("8A,History,Jones", 10, "R4");
    assertTrue(School.cell(z, 0, 4).contains("8A History Jones R4"));
    assertTrue(School.cell(z, 3, 5).contains("8A History Jones R4"));
  }

  @Test
  public void editWithABadYearKeepsTheWindow() {
    // Column 2 is the year; a letter there brings up the digits message and Fit stays open.
    edit("8A,History,Jones", 2, "x");
    assertTrue(messages().contains("Only digits allowed in year field"));
    assertTrue(fit.isVisible());
  }

  @Test
  public void editIntoSeveralGroupsOpensOneNewWindow() {
    // Naming two groups in one row opens a new window, and exactly one Fit frame must be visible
    // afterwards.
    edit("8A,History,Jones", 1, "8A,7A");
    int shown = 0;
    for (Frame f : Frame.getFrames())
      if (f instanceof Fit && f.isVisible()) shown++;
    assertEquals(1, shown);
  }

  @Test
  public void deleteTakesTheLessonOutOfTableAndList() {
    display("7A,Science,Brown");
    School.answer(fit.jmessage, fit.jbutton1);
    // Delete asks first; with yes the lesson leaves z.all, 12 becoming 11, and its cells at row 0
    // column 4 and row 2 column 5.
    fit.menuItem1_actionPerformed(null);
    assertEquals(11, z.all.getLessons().size());
    assertFalse(School.cell(z, 0, 4).contains("7A Science"));
    assertFalse(School.cell(z, 2, 5).contains("7A Science"));
  }
}

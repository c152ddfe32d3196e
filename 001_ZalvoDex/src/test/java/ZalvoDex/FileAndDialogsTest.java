/*
 * Drives the file and dialog jobs by calling the main window's handlers directly with null events.
 * Save, Close, then retrieveTable and setTable must bring back the Master table, and a file that
 * can't be read or written must leave its message in mess, keep dirty set and keep the last good
 * file name. Modal questions and the colour chooser are answered from helper threads, since the
 * handler blocks the calling thread until they close. After each test every window is disposed, so
 * the searches over Window.getWindows and Frame.getFrames see only that test's windows.
 */
package ZalvoDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Jobs P3, P4, P5, P6 and P9: files, the data windows, the choosers, Stats, Help and About. */
public class FileAndDialogsTest {
  /**
   * Each test gets a new folder that is deleted afterwards, so saved files never meet across
   * tests.
   */
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  @After public void close() {
    for (Window w : Window.getWindows()) w.dispose();
  }

  @Test
  public void saveCloseAndOpenBringBackTheMasterTable() {
    Zframe z = School.make("Monday-Friday", School.LESSONS);
    String master = School.cell(z, 0, 0);
    z.filer1.setDirectory(tmp.getRoot() + File.separator); // as the Save As dialog leaves it
    z.currFileName = "hillside.tt";
    z.menuItem3_actionPerformed(null); // File > Save
    z.menuItem17_actionPerformed(null); // File > Close
    // After Close the master cell shows the blank pattern of dots, so the equal cell checked later
    // can only have come from the file.
    assertTrue(School.cell(z, 0, 0).startsWith("....."));
    z.retrieveTable(new File(tmp.getRoot(), "hillside.tt").getPath()); // File > Open, past its dialog
    z.setTable();
    assertEquals(master, School.cell(z, 0, 0));
    z.menuItem9_actionPerformed(null); // P4: View > School data screen
    assertTrue(z.e2.isShowing());
    // The school name typed by School.make must come back from the file as well as the grid.
    assertEquals("Hillside High", z.e2.textField1.getText());
  }

  @Test
  public void openingAFileThatIsNoTimetableSaysSo() throws Exception {
    Zframe z = new Zframe();
    File notes = tmp.newFile("notes.txt");
    java.nio.file.Files.writeString(notes.toPath(), "not a timetable");
    z.retrieveTable(notes.getPath());
    assertEquals("File cannot be opened", z.mess.getMessage());
  }

  @Test
  public void aFailedSaveOrOpenKeepsTheTableUnsavedAndItsFileName() throws Exception {
    Zframe z = School.make("Monday-Friday", School.LESSONS);
    z.filer1.setDirectory(tmp.getRoot() + File.separator);
    // A folder with this name already exists, so writing a file under it fails.
    z.currFileName = tmp.newFolder("locked.tt").getName(); // a name that can't be written
    z.menuItem3_actionPerformed(null); // File > Save
    assertEquals("File cannot be saved", z.mess.getMessage());
    // The failed save leaves dirty set, so the table still counts as unsaved.
    assertTrue(z.dirty);
    z.currFileName = "hillside.tt";
    // This save succeeds, so hillside.tt is the last good file name before the failed open.
    z.menuItem3_actionPerformed(null);
    java.nio.file.Files.writeString(tmp.newFile("notes.txt").toPath(), "not a timetable");
    // This filer's show() picks notes.txt with no dialog shown, so File > Open runs on to read a
    // file that is not a timetable.
    z.filer1 = new borland.jbcl.control.Filer() { // the Open dialog, notes.txt picked
      public void show() { setDirectory(tmp.getRoot() + File.separator); setFile("notes.txt"); }
    };
    z.menuItem2_actionPerformed(null); // File > Open
    assertEquals("File cannot be opened", z.mess.getMessage());
    // The failed open must keep currFileName at the last good file rather than notes.txt.
    assertEquals("hillside.tt", z.currFileName);
  }

  @Test
  public void cancelOrClosingTheSaveQuestionKeepsTheTable() {
    Zframe z = School.make("Monday-Friday", School.LESSONS);
    String master = School.cell(z, 0, 0);
    // The answer is arranged before the call because the handler blocks in the modal question;
    // School.answer presses jbutton3 once the question waits.
    School.answer(z.jmessage, z.jbutton3);
    z.menuItem1_actionPerformed(null); // File > New, CANCEL
    assertEquals(master, School.cell(z, 0, 0));
    School.answer(z.jmessage, z.jbutton3);
    // processWindowEvent is called on this thread, so the close box runs the same save question as
    // File > New.
    z.processWindowEvent(new WindowEvent(z, WindowEvent.WINDOW_CLOSING)); // the close box, CANCEL
    assertTrue(z.dirty);
    School.answer(z.jmessage, z.jbutton1);
    z.e3.b4_actionPerformed(null); // MAKE again, YES to refit
    AllLessons refitted = z.all;
    // Closing the refit question by its title bar must count as no, so z.all stays the very object
    // made by the refit.
    School.close(z.jmessage);
    z.e3.b4_actionPerformed(null); // MAKE again, the question closed by its close box
    assertSame(refitted, z.all);
  }

  @Test
  public void backgroundColourOkAppliesTheChosenColour() {
    Zframe z = School.make("Monday-Friday", School.LESSONS);
    // The colour chooser is modal and blocks this thread, so a second thread polls until a shown
    // JDialog titled Color exists and then, on the event thread, sets yellow and presses OK.
    Thread answer = new Thread(() -> {
      JDialog d = null;
      while (d == null)
        for (Window w : Window.getWindows())
          if (w instanceof JDialog && w.isShowing() && "Color".equals(((JDialog) w).getTitle())) d = (JDialog) w;
      Container pane = d.getContentPane();
      EventQueue.invokeLater(() -> {
        ((JColorChooser) find(pane, JColorChooser.class, null)).setColor(Color.yellow);
        ((JButton) find(pane, JButton.class, "OK")).doClick();
      });
    });
    // As a daemon, a thread still polling cannot keep the JVM running after the test ends.
    answer.setDaemon(true);
    answer.start();
    z.menuItem11_actionPerformed(null); // Format > Table > Color > Background
    assertEquals(Color.yellow, z.currentTable.getBackground(-1, -1));
  }

  @Test
  public void statsShowTheTeacherLoad() {
    Zframe z = School.make("Monday-Friday", School.LESSONS);
    z.jButton6_actionPerformed(null); // toolbar Stats
    z.ls.tabsetControl1.setSelectedIndex(1); // Teacher Load
    String load = "";
    for (int r = 0; r < 4; r++)
      load += z.ls.eds.getTableDataItem(r, 0) + " " + z.ls.eds.getTableDataItem(r, 1) + ";";
    assertEquals("Smith 16;Jones 14;Brown 9;Green 3;", load);
  }

  @Test
  public void userManualFallsBackToTheHelpWindow() {
    new Zframe().menuItem16_actionPerformed(null); // Help > User Manual
    boolean shown = false;
    // Help > User Manual ends in a HelpEditor window, and any shown HelpEditor frame passes.
    for (Frame f : Frame.getFrames()) shown |= f instanceof HelpEditor && f.isShowing();
    assertTrue(shown);
  }

  @Test
  public void aboutClosesOnOk() {
    Zframe z = new Zframe();
    z.helpAbout_actionPerformed(null); // Help > About
    AboutKc about = null;
    for (Window w : Window.getWindows()) if (w instanceof AboutKc && w.isShowing()) about = (AboutKc) w;
    // jb is the About dialog's OK button, and doClick runs its handler on this thread.
    about.jb.doClick();
    // isDisplayable false means the dialog was disposed, not only hidden.
    assertFalse(about.isDisplayable());
  }

  /**
   * Searches the component tree depth first and returns the first component of the given type, or
   * null. When text is given, the cast assumes the match is a JButton and its label must equal
   * text.
   */
  static Component find(Container c, Class<?> type, String text) {
    for (Component k : c.getComponents()) {
      if (type.isInstance(k) && (text == null || text.equals(((JButton) k).getText()))) return k;
      Component inner = k instanceof Container ? find((Container) k, type, text) : null;
      if (inner != null) return inner;
    }
    return null;
  }
}

/*
 * Starts the program through Zakes.main, finds the visible Zframe and checks the five menu labels
 * and the blank 5 by 10 grid, whose column 2 spells BREAK down its 5 rows, one letter per cell.
 * The window is disposed in finally, so a failed check does not leave it open.
 */
package ZalvoDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.MenuBar;
import org.junit.Test;

/** Job P0: Zakes opens the main window with its menus and a blank grid. */
public class StartTest {

  @Test
  public void startShowsTheMainWindowWithABlankGrid() throws Exception {
    Zakes.main(new String[0]);
    Zframe z = null;
    for (Frame f : Frame.getFrames())
      if (f instanceof Zframe && f.isVisible()) z = (Zframe) f;
    try {
      MenuBar bar = z.getMenuBar();
      String[] menus = {"File", "Edit", "View", "Format", "Help"};
      for (int i = 0; i < menus.length; i++)
        assertEquals(menus[i], bar.getMenu(i).getLabel());
      assertEquals(5, z.currentDataSource.getNumRows());
      assertEquals(10, z.currentDataSource.getNumColumns());
      String breakColumn = "";
      for (int r = 0; r < 5; r++) breakColumn += z.currentDataSource.getTableDataItem(r, 2);
      assertEquals("BREAK", breakColumn);
      assertTrue(((String) z.currentDataSource.getTableDataItem(0, 0)).startsWith("....."));
    }
    finally {
      z.dispose();
    }
  }
}

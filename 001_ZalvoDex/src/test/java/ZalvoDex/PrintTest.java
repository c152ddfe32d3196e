/*
 * Points the printout.dir property at a temporary folder before the table is built, so File >
 * Print writes page images there, and clears it afterwards. One test looks for black pixels in the
 * top margin of page1.png; another listens to the table's print events during Print Preview; the
 * last shows that once a preview has been made, printing writes no file and shows the evaluation
 * notice in a HelpBox.
 */
package ZalvoDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;
import jclass.table3.JCPrintAdapter;
import jclass.table3.JCPrintEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job P8: File > Print and Print Preview through the printer stand-in, and the evaluation limit. */
public class PrintTest {
  @Rule public TemporaryFolder out = new TemporaryFolder();
  Zframe z;

  @Before public void make() {
    System.setProperty("printout.dir", out.getRoot().getPath());
    z = School.make("Monday-Friday", School.LESSONS);
  }

  @After public void close() {
    System.clearProperty("printout.dir");
    for (Frame f : Frame.getFrames()) f.dispose();
  }

  @Test
  public void printWritesThePageWithTheProgramsHeader() throws Exception {
    z.menuItem14_actionPerformed(null);
    BufferedImage page = ImageIO.read(new File(out.getRoot(), "page1.png"));
    boolean ink = false; // the header and its underline lie in the top margin, above the table
    // Only the top fortieth of the page height is scanned, and a pixel counts as ink when its RGB
    // bits, with alpha masked off, are all zero.
    for (int y = 0; y < page.getHeight() / 40; y++)
      for (int x = 0; x < page.getWidth(); x++)
        ink |= (page.getRGB(x, y) & 0xffffff) == 0;
    assertTrue(ink);
  }

  @Test
  public void previewShowsPageOneWithHeaderAndFooter() {
    List<String> bands = new ArrayList<>();
    z.currentTable.addPrintListener(new JCPrintAdapter() {
      public void printPageHeader(JCPrintEvent e) { bands.add("header " + e.getPage() + "/" + e.getNumPages()); }
      public void printPageFooter(JCPrintEvent e) { bands.add("footer " + e.getPage() + "/" + e.getNumPages()); }
    });
    z.menuItem19_actionPerformed(null);
    assertTrue(z.pp.isShowing());
    // A one-page table must fire exactly one header event and then one footer event, both for page
    // 1 of 1.
    assertEquals(List.of("header 1/1", "footer 1/1"), bands);
  }

  @Test
  public void aSecondAttemptShowsTheEvaluationNoticeAndPrintsNothing() {
    z.menuItem19_actionPerformed(null);
    z.menuItem14_actionPerformed(null);
    assertEquals(0, out.getRoot().list().length);
    String notice = null;
    for (Frame f : Frame.getFrames())
      if (f instanceof HelpBox && f.isShowing()) notice = ((HelpBox) f).txa.getText();
    assertTrue(notice.startsWith("As this is An Evaluation version"));
  }
}

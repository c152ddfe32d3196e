package ZalvoDex;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

/** Job P1: File > New, Next, the lessons editor and MAKE build the Master table. */
public class MakeTest {
  Zframe z;

  @After public void close() {
    for (java.awt.Frame f : java.awt.Frame.getFrames()) f.dispose();
  }

  @Test
  public void makeBuildsTheMasterTable() {
    z = School.make("Monday-Friday", School.LESSONS);
    assertEquals(12, z.all.getLessons().size());
    assertEquals("1  Art     Brown R2\n1  French  Green R1\n-------------------\n8A English Jones R3\n", School.cell(z, 0, 0));
    assertEquals("7A Maths   Smith R1\n7B English Jones R2\n", School.cell(z, 0, 1));
  }
}

package ZalvoDex;

/** Types the school of the shared test data into File > New, as a user does, and presses MAKE. */
class School {
  static final String[][] LESSONS = {
    {"Smith", "7A,7B", "7", "Maths", "s", "0", "4", "0", "0", "0", "R1,R2"},
    {"Smith", "8A", "8", "Maths", "s", "0", "3", "2", "0", "7", "R3"},
    {"Jones", "7A,7B", "7", "English", "s", "0", "4", "0", "0", "0", "R1,R2"},
    {"Jones", "8A", "8", "English", "s", "0", "4", "0", "0", "0", "R3"},
    {"Jones", "8A", "8", "History", "s", "0", "2", "0", "0", "0", "R3"},
    {"Brown", "7A,7B", "7", "Science", "s", "0", "1", "2", "0", "1", "Lab,Lab"},
    {"Smith", "8A", "8", "Science", "s", "0", "1", "2", "0", "1", "Lab"},
    {"Green", "7A,7B", "7", "French", "o", "1", "3", "0", "0", "0", "R1"},
    {"Brown", "7A,7B", "7", "Art", "o", "1", "3", "0", "0", "0", "R2"},
  };

  /** File > New, the school data window, Next, the lessons typed into rows 1.., MAKE. */
  static Zframe make(String week, String[][] lessons) {
    return make(week, null, lessons);
  }

  /** The same, with the period table (label, times) replaced by periods when it is given. */
  static Zframe make(String week, String[][] periods, String[][] lessons) {
    Zframe z = new Zframe();
    z.menuItem1_actionPerformed(null);
    EditFrame2 e2 = z.e2;
    e2.textField1.setText("Hillside High");
    e2.choiceControl1.select("Term 1");
    e2.txf2.setText("06/01/2025");
    e2.txf3.setText("28/03/2025");
    e2.txf9.setText("21/03/2025");
    e2.c2.select(week);
    if (periods != null) e2.setDSource(periods);
    e2.b1_actionPerformed(null);
    String[][] cells = z.e3.getDataSource();
    for (int i = 0; i < lessons.length; i++)
      cells[i + 1] = lessons[i].clone();
    z.e3.eds2.setCells(cells);
    z.e3.b4_actionPerformed(null);
    return z;
  }

  /** Presses a button of a modal question as soon as it waits for an answer. */
  static void answer(java.awt.Dialog question, javax.swing.JButton button) {
    whenAsked(question, button::doClick);
  }

  /** Closes a modal question by its title bar as soon as it waits for an answer. */
  static void close(java.awt.Dialog question) {
    whenAsked(question, () -> question.dispatchEvent(
        new java.awt.event.WindowEvent(question, java.awt.event.WindowEvent.WINDOW_CLOSING)));
  }

  /**
   * Runs the action once the question shows and the thread that asks it waits in show()'s modal
   * loop: a question closed before that loop starts leaves show() waiting for good.
   */
  static void whenAsked(java.awt.Dialog question, Runnable action) {
    Thread asker = Thread.currentThread();
    new Thread(() -> {
      while (!question.isShowing() || asker.getState() != Thread.State.WAITING
          || java.util.Arrays.stream(asker.getStackTrace()).noneMatch(f -> f.getMethodName().equals("enter")
              && f.getClassName().equals("java.awt.WaitDispatchSupport"))) Thread.yield();
      java.awt.EventQueue.invokeLater(action);
    }).start();
  }

  static String cell(Zframe z, int row, int column) {
    return (String) z.currentDataSource.getTableDataItem(row, column);
  }
}

/*
 * Keeps the whole state of a school timetable: lessons, teachers, groups, rooms, school and
 * semester details, the week and period layout, and a grid of Period cells indexed by day and
 * period. The layout setters come first: addDaydata picks the weekday row labels, addPerioddata
 * parses times and breaks and derives the period count or length, and setPeriodLabels must be
 * called before createTable, createBlankTable or makeTable, whose grid is weekdays.length by
 * periodLabels.length. makeTable then places each unplaced optional lesson together with the other
 * lessons of its group in the same cells, then each unplaced standard lesson alone, writing every
 * placed lesson back into the lesson list. Room helpers pick a room by equipped subject, then home
 * room, then lowest load.
 */
package ZalvoDex;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

public class AllLessons implements Serializable {
  /**
   * Serialization stream identifier; an instance saved under a class carrying a different value is
   * refused with InvalidClassException when read back.
   */
  static final long serialVersionUID = 5303836300446347599L;

  boolean alternate = true;
  /**
   * Supplies the localized day names and the type words compared against group and room types;
   * field initializers run in textual order, so it is loaded before the day-name arrays below read
   * from it.
   */
  ResourceBundle res = java.util.ResourceBundle.getBundle("ZalvoDex.Res");
  int[] extra = new int[20];
  //needed for handling lessons generally
  private Vector allLessons = new Vector(105, 5);    // all lessons of all teachers
  /**
   * Distinct group levels as Integer values, filled by setStreams; getPeriodSize fills it only
   * while it is empty, while getNoOfOptionalGroups tops it up on every call.
   */
  private Vector streams = new Vector();
  private Vector allSubjects = new Vector(10, 5);
  /**
   * Teachers; the add and set methods replace a stored teacher that is equal to the new one
   * instead of adding a second entry.
   */
  private Vector allTeachers = new Vector(35, 5);
  /**
   * Groups of every type in one list; the type string, either the literal "standard" or "optional"
   * or a word from the bundle, decides how getGroups, getElectives, the counters and the placement
   * code treat each one.
   */
  private Vector allGroups = new Vector(20, 5);

  //needed for building table

  private Vector allRooms = new Vector(20, 5);

  //needed for organizing school day
  public String schoolname;
  /**
   * semester, semStart and semEnd are kept unparsed as addSchooldata receives them; only getYear
   * reads semStart, taking its last slash-separated part.
   */
  public String semester;
  public String semStart;
  public String semEnd;
  /**
   * Holiday entries as tokens of the string given to addSchooldata; each call appends, so entries
   * from earlier calls remain.
   */
  private Vector publicholidays = new Vector(5, 1);

  /**
   * The week string exactly as passed to addDaydata, stored before the default replaces a null or
   * empty value, so it may be null.
   */
  private String weekstring;

  /**
   * Row labels of the grid; it starts as seven nulls and is replaced by one of the arrays below
   * only when addDaydata recognises the week string, and its length is the row count of every grid
   * built here.
   */
  private String[] weekdays = new String[7];

  /**
   * Monday to Friday names from the bundle, chosen for the bundle's Monday_Friday string; longWeek
   * and fullWeek add Saturday and then Sunday.
   */
  private String[] normalWeek = {res.getString("Monday"), res.getString("Tuesday"), res.getString("Wednesday"),
      res.getString("Thursday"), res.getString("Friday")};

  private String[] longWeek = {res.getString("Monday"), res.getString("Tuesday"), res.getString("Wednesday"),
      res.getString("Thursday"), res.getString("Friday"), res.getString("Saturday")
  };

  private String[] fullWeek = {res.getString("Monday"), res.getString("Tuesday"), res.getString("Wednesday"),
      res.getString("Thursday"), res.getString("Friday"), res.getString("Saturday"), res.getString("Sunday")
  };

  /**
   * Numbered day labels, chosen for the literal week strings "Day 1-Day 5", "Day 1-Day 6" and "Day
   * 1-Day 7" rather than for bundle strings.
   */
  private String[] normalWeek2 = {"Day 1", "Day 2", "Day 3", "Day 4", "Day 5"};

  private String[] longWeek2 = {"Day 1", "Day 2", "Day 3", "Day 4", "Day 5", "Day 6"};

  private String[] fullWeek2 = {"Day 1", "Day 2", "Day 3", "Day 4", "Day 5", "Day 6", "Day 7"};

  /**
   * Lesson length in minutes; 0 means not set, in which case calcNoOfPeriods derives it from
   * noofperiods when that is set.
   */
  private int periodlength = 0;
  /**
   * Start of the school day as hours and minutes, parsed by calcNoOfPeriods and getPlainColLabels.
   */
  private String daystart;

  /**
   * Periods per day; derived by calcNoOfPeriods when a period length is set, and used as the label
   * count in getPlainColLabels.
   */
  private int noofperiods = 0;
  /**
   * End of the school day, read only by calcNoOfPeriods, which needs both its hours and minutes
   * parts.
   */
  private String dayend;

  /**
   * Break lengths in minutes, kept as strings in day order; calcNoOfPeriods subtracts their sum
   * and getPlainColLabels inserts them between periods.
   */
  private Vector breakperiods = new Vector(3, 1);

  private Vector lessonTimes = new Vector(8, 1);

  /**
   * Period entries that findPeer scans from index getNoOfPeriods() onward.
   */
  private Vector period = new Vector(10, 1);
  /**
   * The timetable grid, tcells[day][period], one Period per cell; makeTable, swapPeriods and
   * setLesson change cell contents in place.
   */
  private Period[][] tcells;

  //needed for displaying timetable
  private Vector breakindex = new Vector(4, 1);
  /**
   * Column labels of the grid; its length is the column count used by every table builder and by
   * the end-of-row tests in makeTable.
   */
  private String[] periodLabels;

  //needed for saving and retrieving table
  String[][] e2;
  /**
   * e2 to e6 are string grids for saving and retrieving the table, stored and returned unchanged
   * through the setEDn and getEDn pairs.
   */
  String[][] e3;
  String[][] e4;
  String[][] e5;
  String[][] e6;

  /**
   * Runs the empty jbInit; an exception from it would only be printed, so it never stops
   * construction.
   */
  public AllLessons() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Replaces the grid object itself, with no check that its size matches weekdays or periodLabels;
   * getTCells hands out the same array, so changes made through either are shared.
   */
  public void setPeriodCells(Period[][] t) {
    tcells = t;
  }
  public void setED2(String[][] t) {
    e2 = t;
  }

  public void setED3(String[][] t) {
    e3 = t;
  }

  public void setED4(String[][] t) {
    e4 = t;
  }

  public void setED5(String[][] t) {
    e5 = t;
  }

  public void setED6(String[][] t) {
    e6 = t;
  }

  public String[][] getED2() {
    return e2;
  }

  public String[][] getED3() {
    return e3;
  }

  public String[][] getED4() {
    return e4;
  }

  public String[][] getED5() {
    return e5;
  }

  public String[][] getED6() {
    return e6;
  }

  public Period[][] getTCells() {
    return tcells;
  }

  public String getWeekString() {
    return weekstring;
  }

  public String getSemester() {
    return semester;
  }

  public String getSchoolName() {
    return schoolname;
  }

  public String getSemEnd() {
    return semEnd;
  }

  public String getSemStart() {
    return semStart;
  }

  public String getDayStart() {
    return daystart;
  }

  public String getDayEnd() {
    return dayend;
  }

  /**
   * Returns the live list, so additions or removals by the caller change this object's teachers.
   */
  public Vector getTeachers() {
    return allTeachers;
  }

  /**
   * Compares names trimmed and lower-cased; the loop does not stop at a match, so among several
   * equal names the last in the list is returned, and null when none match. The name must not be
   * null.
   */
  public Teacher getTeacher(String name) {
    Teacher teacher = null;
    if (!allTeachers.isEmpty()) {
      for (int i = 0; i < allTeachers.size(); i++) {
        Teacher test = (Teacher) allTeachers.elementAt(i);
        if (test.getName().trim().toLowerCase().equals(name.trim().toLowerCase())) {
          teacher = test;
        }
      }
    }
    return teacher;
  }

  /**
   * Same matching as getTeacher applied to groups: trimmed, case-insensitive, last match wins,
   * null when absent; findGroup is the exact-case variant.
   */
  public Group getGroup(String groupName) {
    Group group = null;
    if (!allGroups.isEmpty()) {
      for (int i = 0; i < allGroups.size(); i++) {
        Group test = (Group) allGroups.elementAt(i);
        if (test.getName().trim().toLowerCase().equals(groupName.trim().toLowerCase())) {
          group = test;
        }
      }
    }
    return group;
  }

  /**
   * Collects the first subject of each group whose type is the literal "optional", once each, in
   * order of first appearance; a group with no subjects adds nothing, and a fresh vector is built
   * on every call.
   */
  public Vector getElectives() {
    Vector electives = new Vector();
    Vector subjects = new Vector();
    if (!allGroups.isEmpty()) {
      for (int i = 0; i < allGroups.size(); i++) {
        Group group = (Group) allGroups.elementAt(i);
        if (group.getType().equals("optional")) {
          subjects = group.getSubjects();
          if (!subjects.isEmpty()) {
            String subject = (String) subjects.firstElement();
            if (!electives.contains(subject)) {
              electives.addElement(subject);
            }
          }
        }
      }
    }
    return electives;
  }

  /**
   * Room lookup by trimmed, case-insensitive name; the last match wins and null means none.
   */
  public Room getRoom(String roomName) {
    Room room = null;
    if (!allRooms.isEmpty()) {
      for (int i = 0; i < allRooms.size(); i++) {
        Room test = (Room) allRooms.elementAt(i);
        if (test.getName().trim().toLowerCase().equals(roomName.trim().toLowerCase())) {
          room = test;
        }
      }
    }
    return room;
  }

  /**
   * Returns the live room list, shared with the room helpers below.
   */
  public Vector getRooms() {
    return allRooms;
  }

  /**
   * Returns a new list holding only the stored Group objects whose type is the literal "standard".
   */
  public Vector getGroups() {
    Vector groups = new Vector();
    if (!allGroups.isEmpty()) {
      for (int i = 0; i < allGroups.size(); i++) {
        Group group = (Group) allGroups.elementAt(i);
        if (group.getType().equals("standard")) {
          groups.addElement(group);
        }
      }
    }
    return groups;
  }

  /**
   * Exchanges the Period objects at two grid positions; the positions recorded on the lessons
   * inside those cells are left as they were.
   */
  public void swapPeriods(Position p1, Position p2) {
    Period temp = tcells[p1.getRow()][p1.getColumn()];
    tcells[p1.getRow()][p1.getColumn()] = tcells[p2.getRow()][p2.getColumn()];
    tcells[p2.getRow()][p2.getColumn()] = temp;
  }

  /**
   * Returns every lesson whose group name matches exactly and case-sensitively, including
   * testLesson itself when it is stored; makeTable uses the result to place an optional lesson
   * together with the other lessons of its group.
   */
  public Vector findSameLessons(Lesson testLesson) {
    Vector sameLessons = new Vector();
    if (!allLessons.isEmpty()) {
      for (int i = 0; i < allLessons.size(); i++) {
        Lesson lesson = (Lesson) allLessons.elementAt(i);
        if (lesson.getGroup().getName().equals(testLesson.getGroup().getName())) {
          sameLessons.addElement(lesson);
        }
      }
    }
    return sameLessons;
  }

  /**
   * Scans period from index getNoOfPeriods() for getNoOfOptionalGroups() entries and returns the
   * last one whose peerTabled accepts the lesson, or null. Example: with 8 subjects in the largest
   * standard group and 3 optional groups on one level, indexes 8, 9 and 10 are checked, so period
   * must hold at least 11 entries.
   */
  public Period findPeer(Lesson lesson) {
    int size = getNoOfPeriods();
    int size2 = getNoOfOptionalGroups();
    Period peer = null;
    for (int i = size; i < size + size2; i++) {
      Period test = (Period) period.elementAt(i);
      if (test.peerTabled(lesson)) {
        peer = test;
      }
    }
    return peer;
  }

  /**
   * Lessons whose group type is the literal "optional", in list order; makeTable places these
   * first.
   */
  private Vector getOptionalLessons() {
    Vector optionals = new Vector();
    if (!allLessons.isEmpty()) {
      for (int i = 0; i < allLessons.size(); i++) {
        Lesson lesson = (Lesson) allLessons.elementAt(i);
        if (lesson.getGroup().getType().equals("optional")) {
          optionals.addElement(lesson);
        }
      }
    }
    return optionals;
  }

  /**
   * Lessons whose group type is the literal "standard"; lessons of any other group type are in
   * neither this list nor the optional one, so makeTable does not place them.
   */
  private Vector getStandardLessons() {
    Vector standards = new Vector();
    if (!allLessons.isEmpty()) {
      for (int i = 0; i < allLessons.size(); i++) {
        Lesson lesson = (Lesson) allLessons.elementAt(i);
        if (lesson.getGroup().getType().equals("standard")) {
          standards.addElement(lesson);
        }
      }
    }
    return standards;
  }

  /**
   * Builds a fresh grid of empty Periods, days by periods, dropping whatever the old grid held;
   * periodLabels must be set first.
   */
  public void createTable() {
    tcells = new Period[weekdays.length][periodLabels.length];
    for (int i = 0; i < weekdays.length; i++) {
      for (int j = 0; j < periodLabels.length; j++) {
        Period p = new Period();
        tcells[i][j] = p;
      }
    }
  }

  /**
   * Builds the same kind of grid as createTable: a new weekdays.length by periodLabels.length
   * array of empty Periods replacing the old one.
   */
  public void createBlankTable() {
    tcells = new Period[weekdays.length][periodLabels.length];
    for (int i = 0; i < weekdays.length; i++) {
      for (int j = 0; j < periodLabels.length; j++) {
        Period p = new Period();
        tcells[i][j] = p;
      }
    }
  }

  /**
   * Places lessons into the grid while a progress message is shown. With blank true a new empty
   * grid is built; with blank false an existing grid is kept, so cells filled earlier still count
   * when cells accept or refuse lessons. Optional lessons go first, then standard lessons, and any
   * lesson already holding a placement is skipped. Each lesson walks the days in order and, within
   * a day, the periods, trying a triple, then a double, then a single block as counted by getType.
   */
  public void makeTable(boolean blank) {
    SMessage msg = new SMessage();
    msg.display();
    //check if this is a new table
    if (blank) {
      tcells = new Period[weekdays.length][periodLabels.length];
      for (int i = 0; i < weekdays.length; i++) {
        for (int j = 0; j < periodLabels.length; j++) {
          Period p = new Period();
          tcells[i][j] = p;
        }
      }
    }
    else {
      if (tcells == null) {
        tcells = new Period[weekdays.length][periodLabels.length];
        for (int i = 0; i < weekdays.length; i++) {
          for (int j = 0; j < periodLabels.length; j++) {
            Period p = new Period();
            tcells[i][j] = p;
          }
        }
      }
    }

    //First make all optional lessons
    Vector optionals = getOptionalLessons();
    if (!optionals.isEmpty()) {
      for (int i = 0; i < optionals.size(); i++) {
        msg.setMessage("Fitting optionals.." + i);
        Lesson lesson = (Lesson) optionals.elementAt(i);
        Vector peerLessons = new Vector();

        peerLessons = findSameLessons(lesson);

        // getType gives the number of single, double and triple blocks per week at indexes 0, 1
        // and 2; each count goes down as a block of that size is placed, and only the largest size
        // still owed is tried at any position.
        int[] nosperWk = lesson.getType();
        int sin = nosperWk[0];
        int dub = nosperWk[1];
        int tri = nosperWk[2];

        Vector excl = lesson.getExclPeriods();

        //count number of tabled lessons
        int lTabled = lesson.getIsTabled();
        //if some lessons are already tabled don't try to table
        if (lTabled != 0) {
          // A lesson with any placement is left as it is, so running again with blank false does
          // not place the same lesson twice.
          continue;
        }
        // The first pass runs with foul 0 and keeps the stricter rules: no column the lesson
        // already uses, no day right after one it already has, and no slot right after its
        // teacher. Later passes set foul 1 and keep only the one-placement-per-day rule.
        int foul = 0; //foul enables us to handle lessons differently
        int check = 0; //set check whenever we switch on foul

        // Chooses the first column this lesson may use: index 1 starts at column 1, other odd
        // indexes at 3, even indexes above 4 that are multiples of 5 at 5, the rest at 0. Example:
        // indexes 0, 1, 2, 3, 10 and 15 start at 0, 1, 0, 3, 5 and 3. Columns before the start are
        // never tried for that lesson on any pass.
        int start = 0;
        if (i == 1) {
          start = 1;
        }
        else if (i % 2 > 0) {
          start = 3;
        }
        else if (i > 4 && i % 5 == 0) {
          start = 5;
        }
        for (int j = 0; j < weekdays.length; j++) {
          // Holds the column reached by a teacher jump, reset for each day, so the teacher test is
          // not repeated there.
          int jumped = -1;
          for (int k = start; k < periodLabels.length; k++) {
            int block = 0;
            //First make sure block list are observed
            for (int l = 0; l < excl.size(); l++) {
              int block1 = ( (Integer) excl.elementAt(l)).intValue();
              if (block1 == k + 1) {
                block = 1;
              }
            }

            // On the first pass a column the lesson already uses on any day is blocked as well, so
            // its placements fall at different times of the day.
            Vector posn3 = lesson.getPosition();
            if (!posn3.isEmpty()) {
              for (int m = 0; m < posn3.size(); m++) {
                Position p2 = (Position) posn3.elementAt(m);
                if (foul == 0) {
                  if (p2.getColumn() == k) {
                    block = 1;
                  }
                }
              }
            }
            //continue if the period has been blocked
            if (block != 0) {
              continue;
            }
            //The lesson occupies the same day the first time it is set
            //next it tries to get a new day
            int day = 0;

            // On the first pass day j is refused if the lesson already sits on j or on the day
            // before, leaving a gap day between placements; later passes refuse only j itself.
            // Example: placed on day 1, the first pass skips days 1 and 2 and tries day 3. In
            // every pass a lesson gets at most one placement per day.
            if (!posn3.isEmpty()) {
              for (int m = 0; m < posn3.size(); m++) {
                Position p2 = (Position) posn3.elementAt(m);
                if (foul == 0) {
                  if (p2.getRow() == j || p2.getRow() == j - 1) {
                    day = 1;
                  }
                }
                else { //if you're foul then try to use different day for second lesson
                  if (p2.getRow() == j) {
                    day = 1;
                  }
                }
              }
            }
            //if day already assigned break out of day loop
            if (day != 0) {
              // Setting k to the row length ends the period loop, so the walk moves on to the next
              // day.
              k = periodLabels.length;
            }
            else {
              //Fix so lessons with same teacher not before or after each other
              if (foul == 0) {
                // If the same teacher holds the previous period, k jumps two ahead through the
                // loop's increment, so the block list and used columns are checked there too, but
                // not the teacher again. Example: k=2 with the teacher in period 1 tries period 4,
                // then 5. No jump is made once k reaches length-2.
                if (k > 0 && k != jumped && tcells[j][k - 1].contains(lesson.getTeacher())) {
                  if (k < periodLabels.length - 2) {
                    k = k + 1;
                    jumped = k + 1;
                    continue;
                  }
                }
              }
              //TABLING..............
              if (lesson.getNoOfLsPerWk() > lesson.getIsTabled()) {
                boolean tabled = false;
                boolean crossesBreak = false;
                // Break columns come from getBreakIndex; when the list is empty no break test is
                // made and blocks may span any columns. Singles are never tested against breaks.
                Vector br = getBreakIndex();
                if (!br.isEmpty()) {
                  //check breaks first
                  if (tri > 0) {
                    // Only the first five breaks are tested, as the switch covers positions 0 to
                    // 4; later entries are ignored.
                    for (int l = 0; l < br.size(); l++) {
                      Integer brk = (Integer) br.elementAt(l);
                      switch (l) {
                        case 0:
                          // crossesBreak marks a block that would reach a break; breakindex holds
                          // column indexes. For a triple before the first break, a distance under
                          // 3 is refused. With the break at 4, k=2 and k=3 are refused because the
                          // block would reach column 4, while k=1 covers 1..3 and is allowed.
                          if (k < brk.intValue()) {
                            int dif = brk.intValue() - k;
                            if (dif < 3) {
                              crossesBreak = true;
                            }
                          }
                          break;
                        case 1:
                          // breakindex counts the first break's row too, so the second break
                          // comes before column brk2-1: with breaks 3 and 6, a triple at k=3 or
                          // k=4 would reach column 5.
                          Integer brk2 = (Integer) br.elementAt(l);
                          if (k >= ( (Integer) br.elementAt(0)).intValue() && k < brk2.intValue() - 1) {
                            int dif = brk2.intValue() - 1 - k;
                            if (dif < 3) {
                              crossesBreak = true;
                            }
                          }
                          break;
                        case 2:
                          // For the third break both earlier break rows are counted, so it comes
                          // before column brk2-2; with breaks 3, 6 and 9, a triple at k=5 or k=6
                          // would reach column 7 and is refused.
                          brk2 = (Integer) br.elementAt(l);
                          if (k >= ( (Integer) br.elementAt(1)).intValue() - 1 && k < brk2.intValue() - 2) {
                            int dif = brk2.intValue() - 2 - k;
                            if (dif < 3) {
                              crossesBreak = true;
                            }
                          }
                          break;
                        case 3:
                          // From the fourth break on the test is by offset alone: dif = brk-k-3 is
                          // refused when it is 1 or 2. With a fourth break at 12 the break comes
                          // before column 9, so k=7 and 8 are refused while 6 and 9 pass.
                          int dif = brk.intValue() - k - 3;
                          if (dif < 3 && dif > 0) {
                            crossesBreak = true;
                          }
                          break;
                        case 4:
                          dif = brk.intValue() - k - 4;
                          if (dif < 3 && dif > 0) {
                            crossesBreak = true;
                          }
                          break;
                      }
                    }
                  }
                  else if (dub > 0) {
                    for (int l = 0; l < br.size(); l++) {
                      Integer brk = (Integer) br.elementAt(l);
                      switch (l) {
                        case 0:
                          // A double is refused for the first break only when it starts right
                          // before it, where dif is 1: with the first break at 4, k=3 is refused.
                          int dif = brk.intValue() - k;
                          if (dif < 2 && dif > 0) {
                            crossesBreak = true;
                          }
                          break;
                        case 1:
                          Integer brk2 = (Integer) br.elementAt(l);
                          // For the second break a double is refused when it would reach column
                          // brk2-1: with breaks 3 and 6, k=4 is refused and k=3 passes.
                          if (k >= ( (Integer) br.elementAt(0)).intValue() && k < brk2.intValue() - 1) {
                            dif = brk2.intValue() - 1 - k;
                            if (dif < 2) {
                              crossesBreak = true;
                            }
                          }
                          break;
                        case 2:
                          brk2 = (Integer) br.elementAt(l);
                          // For the third break the limit is column brk2-2: with breaks 3, 6 and
                          // 9, k=6 is refused and k=5 passes.
                          if (k >= ( (Integer) br.elementAt(1)).intValue() - 1 && k < brk2.intValue() - 2) {
                            dif = brk2.intValue() - 2 - k;
                            if (dif < 2) {
                              crossesBreak = true;
                            }
                          }
                          break;
                        case 3:
                          dif = brk.intValue() - k - 3;
                          if (dif < 2 && dif > 0) {
                            crossesBreak = true;
                          }
                          break;
                        case 4:
                          dif = brk.intValue() - k - 4;
                          if (dif < 2 && dif > 0) {
                            crossesBreak = true;
                          }
                          break;
                      }
                    }
                  }
                }
                //Trying to split lessons
                if (tri > 0) {
                  // A triple needs columns k to k+2 inside the row, hence k < length-2, and it
                  // must not cross a break.
                  if (k < (periodLabels.length - 2) && crossesBreak == false) {
                    //check if peer left for loose ends
                    if (!peerLessons.isEmpty()) {
                      // Each lesson of the group, this one included, is tried in the same three
                      // cells; all of them must fit for the triple to count.
                      for (int x = 0; x < peerLessons.size(); x++) {
                        Lesson ls = (Lesson) peerLessons.elementAt(x);
                        //make sure not blocked
                        boolean pairDeal = false;
                        // Excluded numbers k+2 and k+3 are the 1-based numbers of columns k+1 and
                        // k+2, so a triple starting at k is refused when either later column is
                        // excluded; column k itself was checked earlier. Example: k=2 with 4
                        // excluded. The result reads the lesson's own excl, not that of ls.
                        for (int l = 0; l < excl.size(); l++) {
                          Integer block1 = (Integer) excl.elementAt(l);
                          if (block1.intValue() == k + 2 || block1.intValue() == k + 3) {
                            pairDeal = true;
                          }
                        }

                        if (pairDeal == false) {
                          boolean slot1 = false;
                          boolean slot2 = false;
                          boolean slot3 = false;
                          // All three cells are offered ls even when an earlier one refuses, so
                          // the flags below show exactly which cells took it.
                          slot1 = tcells[j][k].addLesson(ls);
                          slot2 = tcells[j][k + 1].addLesson(ls);
                          slot3 = tcells[j][k + 2].addLesson(ls);

                          // Three placements are counted and three positions recorded before the
                          // lesson is written back into the list; continue moves on to the next
                          // lesson of the group.
                          if (slot1 && slot2 && slot3) {
                            ls.setTabled();
                            ls.setTabled();
                            ls.setTabled();
                            ls.setPosition(new Position(j, k));
                            ls.setPosition(new Position(j, k + 1));
                            ls.setPosition(new Position(j, k + 2));
                            addLesson(ls);
                            tabled = true;
                            continue;
                          }
                          else {
                            // A refusal undoes the triple for every group lesson placed at this
                            // spot before ls, taking three off its count, clearing its three
                            // positions and removing it from the three cells.
                            for (int y2 = 0; y2 < x; y2++) {
                              Lesson ll = (Lesson) peerLessons.elementAt(y2);
                              ll.setUntabled(3);
                              ll.clearPosition(new Position(j, k));
                              ll.clearPosition(new Position(j, k + 1));
                              ll.clearPosition(new Position(j, k + 2));
                              //table
                              tcells[j][k].removeLesson(ll);
                              tcells[j][k + 1].removeLesson(ll);
                              tcells[j][k + 2].removeLesson(ll);
                            }
                            tabled = false;
                          }

                          // Each combination of accepting cells is undone on ls alone: the cells
                          // that took it drop it and its positions there are cleared, setUntabled
                          // receives the number of such cells, and ls is written back.
                          if (slot1 || slot2 || slot3) {
                            if (!slot1 && slot2 && slot3) {
                              ls.setUntabled(2);
                              ls.clearPosition(new Position(j, k + 1));
                              ls.clearPosition(new Position(j, k + 2));
                              //remove peer lesson from respective cells
                              tcells[j][k + 1].removeLesson(ls);
                              tcells[j][k + 2].removeLesson(ls);
                              addLesson(ls);
                            }
                            else if (slot1 && !slot2 && !slot3) {
                              ls.setUntabled(1);
                              ls.clearPosition(new Position(j, k));
                              //remove peer lesson from respective cells
                              tcells[j][k].removeLesson(ls);

                              addLesson(ls);
                            }
                            else if (!slot1 && slot2 && !slot3) {
                              ls.setUntabled(1);
                              ls.clearPosition(new Position(j, k + 1));
                              //remove peer lesson from respective cells
                              tcells[j][k + 1].removeLesson(ls);
                              addLesson(ls);
                            }
                            else if (!slot1 && !slot2 && slot3) {
                              ls.setUntabled(1);
                              ls.clearPosition(new Position(j, k + 2));
                              //remove peer lesson from respective cells
                              tcells[j][k + 2].removeLesson(ls);
                              addLesson(ls);
                            }
                            else if (slot1 && slot2 && !slot3) {
                              ls.setUntabled(2);
                              ls.clearPosition(new Position(j, k));
                              ls.clearPosition(new Position(j, k + 1));
                              //remove peer lesson from respective cells
                              tcells[j][k].removeLesson(ls);
                              tcells[j][k + 1].removeLesson(ls);
                              addLesson(ls);
                            }
                            else if (slot1 && !slot2 && slot3) {
                              ls.setUntabled(2);
                              ls.clearPosition(new Position(j, k));
                              ls.clearPosition(new Position(j, k + 2));
                              //remove peer lesson from respective cells
                              tcells[j][k].removeLesson(ls);
                              tcells[j][k + 2].removeLesson(ls);
                              addLesson(ls);
                            }
                            // Setting x past the end stops the group loop after the first refusal,
                            // whether or not any cell took ls.
                            x = peerLessons.size() + 1;
                          }
                          else { //if !slot1,2,3
                            x = peerLessons.size() + 1;
                          }
                        }
                      }
                    }
                    // tabled stays true only when every group lesson took all three cells, so only
                    // then is one triple counted off.
                    if (tabled == true) {
                      tri--;
                    }
                  }
                }
                else if (dub > 0) {
                  //check if max not exceeded
                  if (k < (periodLabels.length - 1) && crossesBreak == false) {
                    //check if peer left for loose ends
                    if (!peerLessons.isEmpty()) {
                      // Doubles across the group follow the triple steps with two cells: every
                      // lesson must fit, earlier lessons are undone on a refusal, and cells that
                      // took ls are emptied of it again.
                      for (int x = 0; x < peerLessons.size(); x++) {
                        Lesson ls = (Lesson) peerLessons.elementAt(x);
                        //make sure not blocked
                        boolean pairDeal = false;
                        // Only k+2, the 1-based number of column k+1, is tested here; column k was
                        // checked earlier.
                        for (int l = 0; l < excl.size(); l++) {
                          Integer block1 = (Integer) excl.elementAt(l);
                          if (block1.intValue() == k + 2) {
                            pairDeal = true;
                          }
                        }

                        if (pairDeal == false) {
                          boolean slot1 = false;
                          boolean slot2 = false;
                          slot1 = tcells[j][k].addLesson(ls);
                          slot2 = tcells[j][k + 1].addLesson(ls);

                          if (slot1 && slot2) {
                            ls.setTabled();
                            ls.setTabled();
                            ls.setPosition(new Position(j, k));
                            ls.setPosition(new Position(j, k + 1));
                            addLesson(ls);
                            tabled = true;
                            continue;
                          }
                          else {
                            for (int y2 = 0; y2 < x; y2++) {
                              Lesson ll = (Lesson) peerLessons.elementAt(y2);
                              ll.setUntabled(2);
                              ll.clearPosition(new Position(j, k));
                              ll.clearPosition(new Position(j, k + 1));
                              //table
                              tcells[j][k].removeLesson(ll);
                              tcells[j][k + 1].removeLesson(ll);
                            }
                            tabled = false;
                          }
                          if (slot1 || slot2) {
                            if (!slot1 && slot2) {
                              ls.setUntabled(1);
                              ls.clearPosition(new Position(j, k + 1));
                              //remove peer lesson from respective cells
                              tcells[j][k + 1].removeLesson(ls);
                              addLesson(ls);
                            }
                            else if (slot1 && !slot2) {
                              ls.setUntabled(1);
                              ls.clearPosition(new Position(j, k));
                              //remove peer lesson from respective cells
                              tcells[j][k].removeLesson(ls);
                              addLesson(ls);
                            }
                            x = peerLessons.size() + 1;
                          }
                          else {
                            x = peerLessons.size() + 1;
                          }
                        }
                      }
                    }
                    // dub goes down only when every lesson of the group took both cells.
                    if (tabled == true) {
                      dub--;
                    }
                  }
                }
                else if (sin > 0) {
                  //first fill tables without loose ends
                  if (!peerLessons.isEmpty()) {
                    // Each group lesson is offered cell k; on the first refusal the lessons
                    // already placed there are taken out again and the loop stops, so either the
                    // whole group sits in the cell or none of it does.
                    for (int x = 0; x < peerLessons.size(); x++) {
                      Lesson ls = (Lesson) peerLessons.elementAt(x);
                      //table
                      if (tcells[j][k].addLesson(ls)) {
                        ls.setTabled();
                        ls.setPosition(new Position(j, k));
                        addLesson(ls);
                        tabled = true;
                      }
                      else {
                        for (int y2 = 0; y2 < x; y2++) {
                          Lesson ll = (Lesson) peerLessons.elementAt(y2);
                          ll.setUntabled(1);
                          ll.clearPosition(new Position(j, k));
                          //table
                          tcells[j][k].removeLesson(ll);
                        }
                        tabled = false;
                        break;
                      }
                    }
                  }
                  // tabled is true here only when the last lesson tried was placed, which after
                  // the undo step means the whole group.
                  if (tabled == true) {
                    sin--;
                  }
                }
              }
            }
          }
          // When a pass ends on the last day with placements still missing, the walk restarts:
          // first with foul 1 and check 1, then once more with check 2, after which the lesson
          // keeps what it got.
          if (j == weekdays.length - 1) {
            if (lesson.getNoOfLsPerWk() > lesson.getIsTabled()) {
              if (check == 0) {
                // -1 makes the loop increment restart the walk at the first day.
                j = -1;
                foul = 1;
                check = 1;
              }
              else if (check == 1) {
                j = -1;
                check = 2;
              }
            }
          }
        }
      }
    }
    //Then  make all standard lessons
    Vector standards = getStandardLessons();
    // Standard lessons are placed one at a time with no group peers and always start at column 0,
    // but use the same block list, spacing, teacher and restart rules as the optional pass.
    if (!standards.isEmpty()) {
      for (int i = 0; i < standards.size(); i++) {
        msg.setMessage("Fitting standard lessons.." + i);
        Lesson lesson = (Lesson) standards.elementAt(i);

        Vector excl = lesson.getExclPeriods();

        int[] nosperWk = lesson.getType();
        int sin = nosperWk[0];
        int dub = nosperWk[1];
        int tri = nosperWk[2];

        //count number of tabled lessons
        int lTabled = lesson.getIsTabled();
        //if some lessons are already tabled don't try to table
        if (lTabled != 0) {
          // As in the optional pass, a lesson already holding placements is skipped.
          continue;
        }

        // foul and check have the same meaning here as in the optional pass.
        int foul = 0; //foul enables us to handle lessons differently
        int check = 0; //set check whenever we switch on foul

        for (int j = 0; j < weekdays.length; j++) {
          int jumped = -1;
          for (int k = 0; k < periodLabels.length; k++) {
            //First make sure block list are observed
            int block = 0;
            for (int l = 0; l < excl.size(); l++) {
              int block1 = ( (Integer) excl.elementAt(l)).intValue();
              if (block1 == k + 1) {
                block = 1;
              }
            }

            Vector posn3 = lesson.getPosition();
            if (!posn3.isEmpty()) {
              for (int m = 0; m < posn3.size(); m++) {
                Position p2 = (Position) posn3.elementAt(m);
                if (foul == 0) {
                  if (p2.getColumn() == k) {
                    block = 1;
                  }
                }
              }
            }
            //continue if the period has been blocked
            if (block != 0) {
              continue;
            }
            //The lesson occupies the same day the first time it is set
            //next it tries to get a new day
            int day = 0;
            if (!posn3.isEmpty()) {
              for (int m = 0; m < posn3.size(); m++) {
                Position p2 = (Position) posn3.elementAt(m);
                if (foul == 0) {
                  if (p2.getRow() == j || p2.getRow() == j - 1) {
                    day = 1;
                  }
                }
                else { //if you're foul then try to use different day for second lesson
                  if (p2.getRow() == j) {
                    day = 1;
                  }
                }
              }
            }
            //if day already assigned break out of day loop
            if (day != 0) {
              k = periodLabels.length;
            }
            else {
              //Fix so lessons with same teacher not before or after each other
              if (foul == 0) {
                // Same teacher jump as in the optional pass: a column right after one where the
                // teacher already teaches is skipped, and the column jumped to is exempt from a
                // second teacher test.
                if (k > 0 && k != jumped && tcells[j][k - 1].contains(lesson.getTeacher())) {
                  if (k < periodLabels.length - 2) {
                    k = k + 1;
                    jumped = k + 1;
                    continue;
                  }
                }
              }
              //TABLING..............

              if (lesson.getNoOfLsPerWk() > lesson.getIsTabled()) {
                boolean tabled = false;
                boolean crossesBreak = false;
                Vector br = getBreakIndex();
                if (!br.isEmpty()) {
                  //check breaks first
                  if (tri > 0) {
                    for (int l = 0; l < br.size(); l++) {
                      Integer brk = (Integer) br.elementAt(l);
                      // The break list counts the earlier breaks' rows too, so the break at
                      // position l comes before column brk-l. With breaks 3 and 6, a triple is
                      // refused at k=1 and 2 for the first break and at k=3 and 4 for the second.
                      switch (l) {

                        case 0:
                          int dif = brk.intValue() - k;
                          if (dif < 3 && dif > 0) {
                            crossesBreak = true;
                          }
                          break;
                        case 1:
                          dif = brk.intValue() - k - 1;
                          if (dif < 3 && dif > 0) {
                            crossesBreak = true;
                          }
                          break;
                        case 2:
                          dif = brk.intValue() - k - 2;
                          if (dif < 3 && dif > 0) {
                            crossesBreak = true;
                          }
                          break;
                        case 3:
                          dif = brk.intValue() - k - 3;
                          if (dif < 3 && dif > 0) {
                            crossesBreak = true;
                          }
                          break;
                        case 4:
                          dif = brk.intValue() - k - 4;
                          if (dif < 3 && dif > 0) {
                            crossesBreak = true;
                          }
                          break;
                      }
                    }
                  }
                  else if (dub > 0) {
                    // For doubles the offset test is the same but only dif 1 is refused, meaning k
                    // = brk-l-1: with breaks 3 and 6, k=2 and k=4 are refused.
                    for (int l = 0; l < br.size(); l++) {
                      Integer brk = (Integer) br.elementAt(l);
                      switch (l) {
                        case 0:
                          int dif = brk.intValue() - k;
                          if (dif < 2 && dif > 0) {
                            crossesBreak = true;
                          }
                          break;
                        case 1:
                          dif = brk.intValue() - k - 1;
                          if (dif < 2 && dif > 0) {
                            crossesBreak = true;
                          }
                          break;
                        case 2:
                          dif = brk.intValue() - k - 2;
                          if (dif < 2 && dif > 0) {
                            crossesBreak = true;
                          }
                          break;
                        case 3:
                          dif = brk.intValue() - k - 3;
                          if (dif < 2 && dif > 0) {
                            crossesBreak = true;
                          }
                          break;
                        case 4:
                          dif = brk.intValue() - k - 4;
                          if (dif < 2 && dif > 0) {
                            crossesBreak = true;
                          }
                          break;
                      }
                    }
                  }
                }
                //Trying to split lessons
                if (tri > 0) {
                  // Excluded numbers k+2 and k+3 refuse a triple the same way as in the optional
                  // pass, but here the test is made before any cell is offered.
                  boolean pairDeal = false;
                  for (int l = 0; l < excl.size(); l++) {
                    Integer block1 = (Integer) excl.elementAt(l);
                    if (block1.intValue() == k + 2 || block1.intValue() == k + 3) {
                      pairDeal = true;
                    }
                  }

                  if (k < (periodLabels.length - 2) && crossesBreak == false && pairDeal == false) {
                    //now start tabling the current lesson
                    boolean slot1 = tcells[j][k].addLesson(lesson);
                    // All three cells are offered the lesson regardless of earlier refusals, so
                    // the flags show exactly which cells took it.
                    boolean slot2 = tcells[j][k + 1].addLesson(lesson);
                    boolean slot3 = tcells[j][k + 2].addLesson(lesson);

                    // Full acceptance counts three placements and records three positions before
                    // the lesson is written back.
                    if (slot1 && slot2 && slot3) {
                      lesson.setTabled();
                      lesson.setTabled();
                      lesson.setTabled();
                      lesson.setPosition(new Position(j, k));
                      lesson.setPosition(new Position(j, k + 1));
                      lesson.setPosition(new Position(j, k + 2));
                      addLesson(lesson);
                      tabled = true;
                    }
                    else if (slot1 || slot2 || slot3) {
                      // Partial acceptance is undone cell by cell on this lesson; there are no
                      // group peers to undo.
                      if (!slot1 && slot2 && slot3) {
                        lesson.setUntabled(2);
                        lesson.clearPosition(new Position(j, k + 1));
                        lesson.clearPosition(new Position(j, k + 2));
                        //remove lesson from respective cells
                        tcells[j][k + 1].removeLesson(lesson);
                        tcells[j][k + 2].removeLesson(lesson);
                        addLesson(lesson);
                      }
                      else if (slot1 && !slot2 && !slot3) {
                        lesson.setUntabled(1);
                        lesson.clearPosition(new Position(j, k));
                        //remove lesson from respective cells
                        tcells[j][k].removeLesson(lesson);

                        addLesson(lesson);
                      }
                      else if (!slot1 && slot2 && !slot3) {
                        lesson.setUntabled(1);
                        lesson.clearPosition(new Position(j, k + 1));
                        //remove lesson from respective cells
                        tcells[j][k + 1].removeLesson(lesson);
                        addLesson(lesson);
                      }
                      else if (!slot1 && !slot2 && slot3) {
                        lesson.setUntabled(1);
                        lesson.clearPosition(new Position(j, k + 2));
                        //remove lesson from respective cells
                        tcells[j][k + 2].removeLesson(lesson);
                        addLesson(lesson);
                      }
                      else if (slot1 && slot2 && !slot3) {
                        lesson.setUntabled(2);
                        lesson.clearPosition(new Position(j, k));
                        lesson.clearPosition(new Position(j, k + 1));
                        //remove lesson from respective cells
                        tcells[j][k].removeLesson(lesson);
                        tcells[j][k + 1].removeLesson(lesson);
                        addLesson(lesson);
                      }
                      else if (slot1 && !slot2 && slot3) {
                        lesson.setUntabled(2);
                        lesson.clearPosition(new Position(j, k));
                        lesson.clearPosition(new Position(j, k + 2));
                        //remove lesson from respective cells
                        tcells[j][k].removeLesson(lesson);
                        tcells[j][k + 2].removeLesson(lesson);
                        addLesson(lesson);
                      }
                    }

                    // tri goes down only when all three cells took the lesson.
                    if (tabled == true) {
                      tri--;
                    }
                  }
                }
                else if (dub > 0) {
                  //check if max not exceeded
                  boolean pairDeal = false;
                  // Only k+2, the 1-based number of column k+1, is tested; column k was checked
                  // earlier.
                  for (int l = 0; l < excl.size(); l++) {
                    Integer block1 = (Integer) excl.elementAt(l);
                    if (block1.intValue() == k + 2) {
                      pairDeal = true;
                    }
                  }
                  if (k < (periodLabels.length - 1) && crossesBreak == false && pairDeal == false) {
                    //now start tabling the current lesson
                    boolean slot1 = tcells[j][k].addLesson(lesson);
                    boolean slot2 = tcells[j][k + 1].addLesson(lesson);

                    // Both cells must accept; a lone acceptance is undone below.
                    if (slot1 && slot2) {
                      lesson.setTabled();
                      lesson.setTabled();
                      lesson.setPosition(new Position(j, k));
                      lesson.setPosition(new Position(j, k + 1));
                      addLesson(lesson);
                      tabled = true;
                    }
                    else if (slot1 || slot2) {
                      if (!slot1 && slot2) {
                        lesson.setUntabled(1);
                        lesson.clearPosition(new Position(j, k + 1));
                        //remove lesson from respective cells
                        tcells[j][k + 1].removeLesson(lesson);
                        addLesson(lesson);
                      }
                      else if (slot1 && !slot2) {
                        lesson.setUntabled(1);
                        lesson.clearPosition(new Position(j, k));
                        //remove lesson from respective cells
                        tcells[j][k].removeLesson(lesson);
                        addLesson(lesson);
                      }
                    }

                    if (tabled == true) {
                      dub--;
                    }
                  }
                }
                else if (sin > 0) {
                  // A refused single simply leaves the lesson for the next column.
                  if (tcells[j][k].addLesson(lesson)) {
                    lesson.setTabled();
                    lesson.setPosition(new Position(j, k));
                    addLesson(lesson);
                    tabled = true;
                  }
                  if (tabled == true) {
                    sin--;
                  }
                }
              }
            }
          }
          if (j == weekdays.length - 1) {
            if (lesson.getNoOfLsPerWk() > lesson.getIsTabled()) {
              if (check == 0) {
                // The restart sets j to 0, so after the increment the later passes begin at the
                // second day, not the first as in the optional pass.
                j = 0;
                foul = 1;
                check = 1;
              }
              else if (check == 1) {
                j = 0;
                check = 2;
              }
            }
          }
        }
      }
    }
    // Closes the progress message once both passes are done.
    msg.dispose();
  }

  /**
   * Returns the live Period list that findPeer scans.
   */
  public Vector getPeriod() {
    return period;
  }

  /**
   * Stores the school and semester details as given, then splits holiday on commas, periods, CR,
   * LF and tabs and appends each part; a null or empty holiday adds a fixed placeholder token.
   * Because a period is also a separator, "1.5" yields the two entries "1" and "5". Each token
   * also prints a fixed line to standard output.
   */
  public void addSchooldata(String name, String sem1, String sem2, String sem3, String holiday) {
    schoolname = name;
    semester = sem1;
    semStart = sem2;
    semEnd = sem3;

    if (holiday == null || holiday.equals("")) {
      holiday = "00/00/000";
    }
    StringTokenizer st = new StringTokenizer(holiday, ",.\r\n\t");
    while (st.hasMoreTokens()) {
      System.out.println("What went wrong with public holidays");
      publicholidays.addElement(st.nextToken());
    }
  }

  public Vector getPubHolidays() {
    return publicholidays;
  }

  /**
   * Returns the last slash-separated part of semStart, so "a/b/c" gives "c", or two spaces when
   * semStart has no parts; semStart must not be null.
   */
  public String getYear() {
    StringTokenizer st = new StringTokenizer(semStart, "/");
    String year = "  ";
    while (st.hasMoreTokens()) {
      year = st.nextToken();
    }
    return year;
  }

  /**
   * Picks the row labels: localized names for the bundle's Monday_Friday, Monday_Saturday and
   * Monday_Sunday strings, numbered days for the literal "Day 1-Day n" strings. Null or empty is
   * taken as "Monday-Friday", which selects normalWeek only if the bundle's Monday_Friday text is
   * exactly that. Any other string leaves weekdays as it was.
   */
  public void addDaydata(String week) {
    weekstring = week;
    if (week == null || week.equals("")) {
      week = "Monday-Friday";
    }
    if (week.equals(res.getString("Monday_Friday"))) {
      weekdays = normalWeek;
    }
    else if (week.equals(res.getString("Monday_Saturday"))) {
      weekdays = longWeek;
    }
    else if (week.equals("Day 1-Day 5")) {
      weekdays = normalWeek2;
    }
    else if (week.equals(res.getString("Monday_Sunday"))) {
      weekdays = fullWeek;
    }
    else if (week.equals("Day 1-Day 6")) {
      weekdays = longWeek2;
    }
    else if (week.equals("Day 1-Day 7")) {
      weekdays = fullWeek2;
    }
  }

  /**
   * Stores length and times, splits breaks on commas, CR, periods and hyphens, appends the parts
   * to the existing break list, then derives the missing period count or length. Null or empty
   * breaks become "0,30". Repeated calls add the breaks again, so the break total grows with each
   * call.
   */
  public void addPerioddata(int length, String start, String end, String breaks) {
    periodlength = length;
    daystart = start;
    dayend = end;
    if (breaks == null || breaks.equals("")) {
      breaks = "0,30";
    }
    StringTokenizer st = new StringTokenizer(breaks, ",\r.-");
    while (st.hasMoreTokens()) {
      breakperiods.addElement(st.nextToken());
    }
    calcNoOfPeriods();
  }

  /**
   * Teaching minutes are end minus start minus all breaks; with a period length set they give
   * noofperiods, otherwise with a period count set they give periodlength, both by integer
   * division. Example: 08:00 to 15:00 with breaks 0 and 30 and length 40 gives (420 - 30) / 40 = 9
   * periods. Returns true exactly when one of these two divisions ran.
   */
  public boolean calcNoOfPeriods() {
    boolean correcttime = false;
    int shrs = 0;
    int smins = 0;
    // Hours and minutes may be separated by ':', ',', '.', '-' or ';'; with no minutes part the
    // start minutes stay 0.
    StringTokenizer st2 = new StringTokenizer(daystart.trim(), ":,.-;");
    try {
      shrs = Integer.parseInt(st2.nextToken());
      if (shrs < 0 || shrs > 24) {
        correcttime = false;
      }
      if (st2.hasMoreTokens()) {
        smins = Integer.parseInt(st2.nextToken());
      }
      else {
        correcttime = false;
      }
    }
    catch (NumberFormatException n1) {
      correcttime = false;
    }

    int ehrs = 0;
    int emins = 0;
    // dayend must hold both hours and minutes; only NumberFormatException is caught, so a missing
    // part lets NoSuchElementException propagate.
    StringTokenizer st1 = new StringTokenizer(dayend, ":.,-;");
    try {
      ehrs = Integer.parseInt(st1.nextToken());
      emins = Integer.parseInt(st1.nextToken());
    }
    catch (NumberFormatException n2) {
      correcttime = false;
    }
    int totalmins = (ehrs * 60 + emins) - (shrs * 60 + smins);
    int mins2 = 0;
    if (!breakperiods.isEmpty()) {
      for (int j = 0; j < breakperiods.size(); j++) {
        String scnt = (String) breakperiods.elementAt(j);
        try {
          // A break that is not a number adds nothing to the total.
          mins2 = mins2 + Integer.parseInt(scnt);
        }
        catch (NumberFormatException n3) {
          correcttime = false;
        }
      }
    }
    // periodlength takes priority, so noofperiods is recomputed from it on every call.
    if (periodlength != 0) {
      noofperiods = (totalmins - mins2) / periodlength;
      correcttime = true;
    }
    else if (noofperiods != 0) {
      periodlength = (totalmins - mins2) / noofperiods;
      correcttime = true;
    }

    return correcttime;
  }

  public void setPeriodLabels(String[] labels) {
    periodLabels = labels;
  }

  public String[] getPeriodLabels() {
    return periodLabels;
  }

  /**
   * Builds noofperiods labels "HH:MM-HH:MM" from daystart and periodlength. Breaks are taken in
   * order, one before each odd period from the third on, until the list runs out. Example: start
   * 08:00, length 40, breaks 0 and 30 give 08:00-08:40, 08:40-09:20, 09:20-10:00, 10:00-10:40,
   * then 11:10-11:50 after the 30-minute break.
   */
  public String[] getPlainColLabels() {
    int shrs = 0;
    int smins = 0;
    // Unlike calcNoOfPeriods, a hyphen is not a separator here; a part that does not parse leaves
    // that part of the start at 0.
    StringTokenizer st2 = new StringTokenizer(daystart.trim(), ":,.;");
    try {
      shrs = Integer.parseInt(st2.nextToken());
      if (st2.hasMoreTokens()) {
        smins = Integer.parseInt(st2.nextToken());
      }
    }
    catch (NumberFormatException n1) {}

    int timer = shrs * 60 + smins;
    Enumeration t = breakperiods.elements();
    int px = noofperiods;
    String[] times = new String[px];
    for (int i = 1; i <= px; i++) {
      //breaks are added before every odd period from the third on
      if (t.hasMoreElements()) {
        if (i > 2) {
          if (i % 2 > 0) {
            try {
              timer = timer + Integer.parseInt( (String) t.nextElement());
            }
            catch (NumberFormatException n2) {}
          }
        }
      }
      // The assignment inside the second formTime call advances timer to the end of this period,
      // which becomes the start of the next.
      times[i - 1] = formTime(timer) + "-" + formTime(timer = timer + periodlength);
    }
    return times;
  }

  /**
   * Turns minutes since midnight into zero-padded "HH:MM": 605 gives "10:05"; values of a day or
   * more are not wrapped, so 1500 gives "25:00".
   */
  private String formTime(int time) {
    int hr = time / 60;
    int min = time % 60;
    String hrs = String.valueOf(hr);
    String mins = String.valueOf(min);
    if (hr < 10) {
      hrs = "0" + hrs;
    }
    if (min < 10) {
      mins = "0" + mins;
    }
    return hrs + ":" + mins;
  }

  public int getNoOfWeekdays() {
    return weekdays.length;
  }

  public String[] getWeekdays() {
    return weekdays;
  }

  /**
   * 0 until calcNoOfPeriods has derived the count.
   */
  public int getNoOfLessonsperDay() {
    return noofperiods;
  }

  public int getNoOfBreaks() {
    return breakperiods.size();
  }

  /**
   * Joins the breaks with a comma after each, giving "0,30," for breaks 0 and 30, or returns null
   * with no breaks; addPerioddata's tokenizer skips the trailing comma when the string is read
   * back.
   */
  public String getBreaks() {
    String comma = ",";
    String breaks = null;
    StringBuffer sb = new StringBuffer();
    if (!breakperiods.isEmpty()) {
      for (int i = 0; i < breakperiods.size(); i++) {
        String b1 = (String) breakperiods.elementAt(i);
        sb.append(b1 + comma);
      }
    }

    if (sb.length() != 0) {
      breaks = sb.toString();
    }
    return breaks;
  }

  /**
   * Returns an empty string rather than "0" while the length is not set.
   */
  public String getPeriodLength() {
    String pl = "";
    if (periodlength != 0) {
      pl = String.valueOf(periodlength);
    }
    return pl;
  }

  /**
   * Break columns in the displayed table, read by makeTable's break tests; setBreakIndex stores
   * the caller's vector itself.
   */
  public Vector getBreakIndex() {
    return breakindex;
  }

  public void setBreakIndex(Vector bi) {
    breakindex = bi;
  }

  public int getLessonDuration() {
    return periodlength;
  }

  /**
   * For each name, builds a standard group of that level with the given subjects and replaces
   * every stored group equal to it, appending when none is equal; all groups made in one call
   * share the same subjects vector.
   */
  public void addStandardGroup(int level, Vector groups, Vector subjects) {
    Group grp = null;
    if (!groups.isEmpty()) {
      for (int i = 0; i < groups.size(); i++) {
        String name = (String) groups.elementAt(i);
        grp = new Group(name, "standard", level, subjects);
        boolean found = false;
        if (!allGroups.isEmpty()) {
          for (int j = 0; j < allGroups.size(); j++) {
            //check if you already have this group
            Group grp2 = (Group) allGroups.elementAt(j);
            // The loop does not break, so every equal stored group is replaced and the list length
            // stays the same.
            if (grp2.equals(grp)) {
              found = true;
              allGroups.setElementAt(grp, j);
            }
          }
        }
        if (found == false) {
          allGroups.addElement(grp);
        }
      }
    }
  }

  /**
   * Merges into the first equal stored group by adding the incoming group's first subject when
   * missing, otherwise appends the group; the incoming group must have at least one subject, as
   * firstElement throws on an empty vector.
   */
  public void addGroup(Group group) {
    boolean found = false;
    if (!allGroups.isEmpty()) {
      for (int i = 0; i < allGroups.size(); i++) {
        Group g = (Group) allGroups.elementAt(i);
        if (g.equals(group)) { //group already in
          found = true;
          Vector subjects = group.getSubjects();
          Vector subjects2 = g.getSubjects();
          if (!subjects2.contains(subjects.firstElement())) {
            g.addSubject( (String) subjects.firstElement());
          }
          allGroups.setElementAt(g, i);
          break;
        }
      }
    }
    if (found == false) {
      allGroups.addElement(group);
    }
  }

  /**
   * Replaces the first equal teacher, so the new object's load and subjects take effect; appends
   * otherwise.
   */
  public void addTeacher(Teacher teacher) {
    boolean found = false;
    if (!allTeachers.isEmpty()) {
      for (int i = 0; i < allTeachers.size(); i++) {
        Teacher t = (Teacher) allTeachers.elementAt(i);
        if (t.equals(teacher)) { //teacher already in
          found = true;
          allTeachers.setElementAt(teacher, i);
          break;
        }
      }
    }
    if (found == false) {
      allTeachers.addElement(teacher);
    }
  }

  /**
   * For each name, adds subject to the first equal stored group if missing, or appends a new
   * standard group holding only that subject. Example: names A and B with subject S add S to an
   * existing A and create B with just S.
   */
  public void addStanGroup(int level, Vector groups, String subject) {
    Group grp = null;
    if (!groups.isEmpty()) {
      for (int i = 0; i < groups.size(); i++) {
        String name = (String) groups.elementAt(i);
        grp = new Group(name, "standard", level);
        grp.addSubject(subject);

        boolean found = false;

        if (!allGroups.isEmpty()) {
          for (int j = 0; j < allGroups.size(); j++) {
            //check if you already have this group
            Group grp2 = (Group) allGroups.elementAt(j);
            if (grp2.equals(grp)) {
              found = true;
              Vector subjects = grp2.getSubjects();
              if (!subjects.contains(subject)) {
                grp2.addSubject(subject);
                allGroups.setElementAt(grp2, j);
              }
              break;
            }
          }
        }
        if (found == false) {
          allGroups.addElement(grp);
        }
      }
    }
  }

  /**
   * Same steps as addStanGroup, but new groups get the literal type "optional", the one
   * getOptionalLessons selects.
   */
  public void addOpGroup(int level, Vector groups, String subject) {
    Group grp = null;
    if (!groups.isEmpty()) {
      for (int i = 0; i < groups.size(); i++) {
        String name = (String) groups.elementAt(i);
        grp = new Group(name, "optional", level);
        grp.addSubject(subject);
        boolean found = false;
        if (!allGroups.isEmpty()) {
          for (int j = 0; j < allGroups.size(); j++) {
            //check if you already have this group
            Group grp2 = (Group) allGroups.elementAt(j);
            if (grp2.equals(grp)) {
              found = true;
              Vector subjects = grp2.getSubjects();
              if (!subjects.contains(subject)) {
                grp2.addSubject(subject);
                allGroups.setElementAt(grp2, j);
              }
              break;
            }
          }
        }
        if (found == false) {
          allGroups.addElement(grp);
        }
      }
    }
  }

  /**
   * The type comes from the bundle's "optional" entry, not a literal; equal stored groups are
   * replaced whole, and all groups of one call share the given subjects vector.
   */
  public void addOptionalGroup(int level, Vector tempgroup, Vector subjects) {
    Group grp = null;
    if (!tempgroup.isEmpty()) {
      for (int i = 0; i < tempgroup.size(); i++) {
        String name = (String) tempgroup.elementAt(i);

        grp = new Group(name, res.getString("optional"), level, subjects);
        boolean found = false;
        if (!allGroups.isEmpty()) {
          for (int j = 0; j < allGroups.size(); j++) {
            //check if you already have this group
            Group grp2 = (Group) allGroups.elementAt(j);
            if (grp2.equals(grp)) {
              found = true;
              allGroups.setElementAt(grp, j);
            }
          }
        }
        if (found == false) {
          allGroups.addElement(grp);
        }
      }
    }
  }

  /**
   * Builds one group named oType with the bundle's "special" type, records parent groups and
   * parent subject, and replaces every equal stored group or appends it.
   */
  public void addSpecialGroup(int level, Vector subjects, String oType,
                              Vector groups, String subject) {
    Group grp = null;

    grp = new Group(oType, res.getString("special"), level, subjects);
    grp.setParentGroups(groups);
    grp.setParentSubject(subject);
    boolean found = false;
    if (!allGroups.isEmpty()) {
      for (int i = 0; i < allGroups.size(); i++) {
        //check if you already have this group
        Group grp2 = (Group) allGroups.elementAt(i);
        if (grp2.equals(grp)) {
          found = true;
          allGroups.setElementAt(grp, i);
        }
      }
    }
    if (found == false) {
      allGroups.addElement(grp);
    }
  }

  /**
   * Replaces every equal stored group with g, or appends g when none is equal.
   */
  public void setGroup(Group g) {
    boolean found = false;
    if (!allGroups.isEmpty()) {
      for (int i = 0; i < allGroups.size(); i++) {
        Group g1 = (Group) allGroups.elementAt(i);
        if (g1.equals(g)) { //group already in
          found = true;
          allGroups.setElementAt(g, i);
        }
      }
    }
    if (found == false) {
      allGroups.addElement(g);
    }
  }

  /**
   * Builds a teacher from the parts, then replaces every equal stored teacher or appends it.
   */
  public void addTeacher(String name, String number, Vector subjects) {
    Teacher teacher = new Teacher(name, number, subjects);
    boolean found = false;

    if (!allTeachers.isEmpty()) {
      for (int i = 0; i < allTeachers.size(); i++) {
        Teacher t2 = (Teacher) allTeachers.elementAt(i);
        if (t2.equals(teacher)) { //teacher already in
          found = true;
          allTeachers.setElementAt(teacher, i);
        }
      }
    }
    if (found == false) {
      allTeachers.addElement(teacher);
    }
  }

  /**
   * Replaces every equal stored teacher, where addTeacher(Teacher) stops at the first, and appends
   * when none is equal.
   */
  public void setTeacher(Teacher teacher) {
    boolean found = false;
    if (!allTeachers.isEmpty()) {
      for (int i = 0; i < allTeachers.size(); i++) {
        Teacher t2 = (Teacher) allTeachers.elementAt(i);
        if (t2.equals(teacher)) { //teacher already in
          found = true;
          allTeachers.setElementAt(teacher, i);
        }
      }
    }
    if (found == false) {
      allTeachers.addElement(teacher);
    }
  }

  /**
   * A room whose type equals the bundle's "standard" is built without subject and group lists; any
   * other type keeps them. Either way equal stored rooms are replaced, otherwise the room is
   * appended.
   */
  public void addRoom(String type, String name, Vector subjects, Vector groups,
                      String home) {
    boolean found = false;
    if (type.equals(res.getString("standard"))) {
      Room sr = new Room(name, type, home);
      if (!allRooms.isEmpty()) {
        for (int i = 0; i < allRooms.size(); i++) {
          Room t2 = (Room) allRooms.elementAt(i);
          if (t2.equals(sr)) {
            found = true;
            allRooms.setElementAt(sr, i);
          }
        }
      }
      if (found == false) {
        allRooms.addElement(sr);
      }
    }
    else {
      Room rm = new Room(name, type, subjects, groups, home);
      if (!allRooms.isEmpty()) {
        for (int i = 0; i < allRooms.size(); i++) {
          Room t2 = (Room) allRooms.elementAt(i);
          if (t2.equals(rm)) {
            found = true;
            allRooms.setElementAt(rm, i);
          }
        }
      }
      if (found == false) {
        allRooms.addElement(rm);
      }
    }
  }

  /**
   * Replaces every equal stored room with r or appends it; makeLessons uses it to write back a
   * room after raising its load.
   */
  public void setRoom(Room r) {
    boolean found = false;
    if (!allRooms.isEmpty()) {
      for (int i = 0; i < allRooms.size(); i++) {
        Room t2 = (Room) allRooms.elementAt(i);
        if (t2.equals(r)) {
          found = true;
          allRooms.setElementAt(r, i);
        }
      }
    }
    if (found == false) {
      allRooms.addElement(r);
    }

  }

  /**
   * Returns the largest subject count among groups of the bundle's "standard" type, so groups with
   * 7 and 9 subjects give 9, and 0 with none; findPeer starts its scan of period at this index.
   */
  public int getNoOfPeriods() {
    int periodsize = 0;
    if (!allGroups.isEmpty()) {
      for (int i = 0; i < allGroups.size(); i++) {
        Group create = (Group) allGroups.elementAt(i);
        if (create.getType().equals(res.getString("standard"))) {
          if (!create.getSubjects().isEmpty()) {
            if (create.getSubjects().size() > periodsize) {
              periodsize = create.getSubjects().size();
            }
          }
        }
      }
    }
    return periodsize;
  }

  /**
   * Number of standard groups plus the number of distinct levels, or 0 with no groups; levels are
   * collected here only while streams is empty.
   */
  public int getPeriodSize() {
    int standards = getNoOfStandardGroups();
    int periodsize = 0;
    if (!allGroups.isEmpty()) {
      if (streams.isEmpty()) {
        setStreams();
      }
      periodsize = standards + streams.size();
    }
    return periodsize;
  }

  private int getNoOfStandardGroups() {
    int size = 0;
    if (!allGroups.isEmpty()) {
      for (int i = 0; i < allGroups.size(); i++) {
        Group create = (Group) allGroups.elementAt(i);
        if (create.getType().equals(res.getString("standard"))) {
          size++;
        }
      }
    }
    return size;
  }

  /**
   * Adds each group level not already present; Integer equality is by value, so repeated calls
   * never add a level twice.
   */
  private void setStreams() {
    if (!allGroups.isEmpty()) {
      for (int i = 0; i < allGroups.size(); i++) {
        Group group = (Group) allGroups.elementAt(i);
        if (streams.isEmpty()) {
          streams.addElement(new Integer(group.getLevel()));
        }
        else {
          if (streams.contains(new Integer(group.getLevel()))) {}
          else {
            streams.addElement(new Integer(group.getLevel()));
          }
        }
      }
    }
  }

  /**
   * Counts groups of the bundle's "optional" type and spreads them over levels as count / levels +
   * count % levels: 7 optional groups over 3 levels give 2 + 1 = 3; 0 when there are no levels.
   */
  private int getNoOfOptionalGroups() {
    setStreams();
    int size = 0;
    if (!allGroups.isEmpty()) {
      for (int i = 0; i < allGroups.size(); i++) {
        Group create = (Group) allGroups.elementAt(i);
        if (create.getType().equals(res.getString("optional"))) {
          size++;
        }
      }
    }
    int ans = 0;
    if (streams.size() != 0) {
      ans = size / streams.size() + (size % streams.size());
    }
    return ans;
  }

  /**
   * Counts lessons whose group type equals the bundle's "special" entry.
   */
  private int getNoOfSpecialLessons() {
    int noof = 0;
    if (!allLessons.isEmpty()) {
      for (int i = 0; i < allLessons.size(); i++) {
        Lesson laa = (Lesson) allLessons.elementAt(i);
        if (laa.getGroup().getType().equals(res.getString("special"))) {
          noof++;
        }
      }
    }
    return noof;
  }

  /**
   * Counts lessons whose group type equals the bundle's "optional" entry.
   */
  private int getNoOfOptionalLessons() {
    int noof = 0;
    if (!allLessons.isEmpty()) {
      for (int i = 0; i < allLessons.size(); i++) {
        Lesson laa = (Lesson) allLessons.elementAt(i);
        if (laa.getGroup().getType().equals(res.getString("optional"))) {
          noof++;
        }
      }
    }
    return noof;
  }

  /**
   * Gives a room to each stored lesson that has none. Non-optional lessons go through
   * allocateRoom. For an optional lesson every lesson of its group gets a room: an equipped room
   * for its subject first, else the home room of the next blocked group, else, only once those
   * groups are used up, findRoom. Each chosen room's load goes up by one and the room is written
   * back with setRoom, and the lesson with addLesson.
   */
  private void makeLessons() {

    if (!allLessons.isEmpty()) {
      Enumeration lsLess = allLessons.elements();
      while (lsLess.hasMoreElements()) {
        Lesson lesson = (Lesson) lsLess.nextElement();
        if (lesson.getRoom() == null) {
          Group g = lesson.getGroup();
          int level = g.getLevel();
          String name = g.getName();
          String type = g.getType();
          String subject = lesson.getSubject();
          if (type.equals("optional")) {
            //find all similar lessons
            Vector similars = findSameLessons(lesson);
            // One enumeration serves the whole group, so each lesson reaching the home-room step
            // takes the next blocked group; when that group has no home room the lesson gets no
            // room.
            Enumeration parentgps = lesson.getBlockedGroups().elements();
            for (int x = 0; x < similars.size(); x++) {
              Lesson lls = (Lesson) similars.elementAt(x);
              //first check for room with equipment e.g Chemistry during Form ii
              Room aroom = findSpecialRoom(lls.getSubject());
              if (aroom != null) {
                int barrage = aroom.getLoad();
                barrage++;
                aroom.setLoad(barrage);
                setRoom(aroom);
                lls.setRoom(aroom);
                addLesson(lls);
              }
              else {
                //check for home room if ParentGroups specified
                if (parentgps.hasMoreElements()) {
                  String group = (String) parentgps.nextElement();
                  Room testRoom = findHomeRoom(group);
                  if (testRoom != null) {
                    int barrage = testRoom.getLoad();
                    barrage++;
                    testRoom.setLoad(barrage);
                    setRoom(testRoom);
                    lls.setRoom(testRoom);
                    addLesson(lls);
                  }
                }
                else {
                  //third check for list of rooms for optionals whose timings are coinciding
                  Room optiRooms = findRoom(lls.getGroup().getName(), type,
                                            lls.getSubject(), level);
                  if (optiRooms != null) {
                    int barrage = optiRooms.getLoad();
                    barrage++;
                    optiRooms.setLoad(barrage);
                    setRoom(optiRooms);
                    lls.setRoom(optiRooms);
                    addLesson(lls);
                  }
                }
              }
            }
          }
          else {
            //first check for room with equipment e.g Chemistry during Form ii
            Room aroom = findRoom(name, type, subject, level);
            if (aroom != null) {
              int barrage = aroom.getLoad();
              barrage++;
              aroom.setLoad(barrage);
              setRoom(aroom);
              lesson.setRoom(aroom);
              addLesson(lesson);
            }
          }
        }
      }
    }
  }

  /**
   * Finds teachers holding a subject entry, itself a Vector, that contains both subject and the
   * Integer level, and averages their loads by integer division; a teacher with several matching
   * entries counts once per entry. When the total is no more than the count, the total itself is
   * returned. Example: loads 4, 5 and 6 give 5; loads 1, 0 and 1 give 2; no teachers give 0.
   */
  private int calcTeacherLoad(String subject, int level) {
    int mean = 0;
    //find all teachers for same subject and have same level
    Vector sameTeachers = new Vector(5, 1);
    if (!allTeachers.isEmpty()) {
      for (int x = 0; x < allTeachers.size(); x++) {
        Teacher teacher = (Teacher) allTeachers.elementAt(x);
        Vector subjects = teacher.getSubjects();
        if (!subjects.isEmpty()) {
          Enumeration entries = subjects.elements();
          while (entries.hasMoreElements()) {
            Vector sub = (Vector) entries.nextElement();
            if (sub.contains(subject) && sub.contains(new Integer(level))) {
              sameTeachers.addElement(teacher);
            }
          }
        }
      }
    }

    int actLoad = 0;
    int ans = 0;
    if (!sameTeachers.isEmpty()) {
      ans = sameTeachers.size();
      Enumeration other = sameTeachers.elements();
      while (other.hasMoreElements()) {
        Teacher teacher = (Teacher) other.nextElement();
        int load = teacher.getLoad();
        actLoad = actLoad + load;
      }
    }
    // A zero total returns 0 before any division by the teacher count.
    if (actLoad != 0) {
      if (actLoad <= ans) {
        mean = actLoad;
      }
      else {
        mean = actLoad / ans;
      }
    }
    return mean;
  }

  /**
   * Passes the arguments on in allocateRoom's order, which takes subject before type.
   */
  private Room findRoom(String name, String type, String subject, int level) {
    Room room = null;
    room = allocateRoom(name, subject, type, level);

    return room;
  }

  public Vector getLessons() {
    return allLessons;
  }

  /**
   * Stores the caller's vector itself as the lesson list.
   */
  public void setLessons(Vector alessons) {
    allLessons = alessons;
  }

  /**
   * Lessons whose group equals the given one by Group.equals, where findSameLessons compares group
   * names.
   */
  Vector getGroupLessons(Group group) {
    Vector allGrLessons = new Vector(7, 2);

    for (int i = 0; i < allLessons.size(); i++) {
      Lesson lesson = (Lesson) allLessons.elementAt(i);
      if (lesson.getGroup().equals(group)) {
        allGrLessons.addElement(lesson);
      }
    }

    return allGrLessons;
  }

  /**
   * Rooms whose required-subject list contains subject, case-insensitively; a room appears once
   * for each matching entry.
   */
  private Enumeration findSpecialRooms(String subject) {
    Vector specialRooms = new Vector(8, 1);
    Enumeration ara = allRooms.elements();
    while (ara.hasMoreElements()) {
      Room lab = (Room) ara.nextElement();
      Vector equip = lab.getReqSub();
      if (!equip.isEmpty()) {
        for (int eq = 0; eq < equip.size(); eq++) {
          String reqSubject = (String) equip.elementAt(eq);
          if (reqSubject.toLowerCase().equals(subject.toLowerCase())) {
            specialRooms.addElement(lab);
          }
        }
      }
    }
    return specialRooms.elements();
  }

  /**
   * Rooms whose type equals the bundle's "Standard" entry, a separate key from the "standard" used
   * elsewhere.
   */
  private Enumeration findStandardRooms() {
    Vector srooms = new Vector(20, 2);
    Enumeration rooms = allRooms.elements();
    while (rooms.hasMoreElements()) {
      Room aroom = (Room) rooms.nextElement();
      if (aroom.getType().equals(res.getString("Standard"))) {
        srooms.addElement(aroom);
      }
    }
    return srooms.elements();
  }

  /**
   * Tries, in order, the least-loaded room equipped for subject, the home room of groupName, then
   * findOptionalRoom for the bundle's optional type or findStandardRoom for any other type;
   * returns null only when no step yields a room.
   */
  private Room allocateRoom(String groupName, String subject, String type, int level) {
    Room room = null;
    //first check for room with equipment e.g Chemistry during Form ii
    Room aroom = findSpecialRoom(subject);
    if (aroom != null) {
      room = aroom;
    }
    else {
      //second check for home room
      Room testRoom = findHomeRoom(groupName);
      if (testRoom != null) {
        room = testRoom;
      }
      else {
        //third check for list of rooms for optionals whose timings are coinciding
        if (type.equals(res.getString("optional"))) {
          Room optiRooms = findOptionalRoom(groupName);
          if (optiRooms != null) {
            room = optiRooms;
          }
        }
        else {
          //lastly check any standard room
          Room sroom = findStandardRoom();
          if (sroom != null) {
            room = sroom;
          }
        }
      }
    }
    return room;
  }

  /**
   * First room whose home room equals group ignoring case, or null; every room's home room must be
   * non-null.
   */
  private Room findHomeRoom(String group) {
    Room hrm = null;
    if (!allRooms.isEmpty()) {
      Enumeration rooms = allRooms.elements();
      while (rooms.hasMoreElements()) {
        Room test = (Room) rooms.nextElement();
        if (test.getHomeRoom().toLowerCase().equals(group.toLowerCase())) {
          hrm = test;
          break;
        }
      }
    }
    return hrm;
  }

  /**
   * Exact, case-sensitive name match; the last match wins and null means none.
   */
  public Group findGroup(String group) {
    Group match = null;
    if (!allGroups.isEmpty()) {
      Enumeration groups = allGroups.elements();
      while (groups.hasMoreElements()) {
        Group test = (Group) groups.nextElement();
        if (test.getName().equals(group)) {
          match = test;
        }
      }
    }
    return match;
  }

  /**
   * Among rooms equipped for subject, compared case-insensitively, returns the one with the lowest
   * load, the earliest on ties. Example: loads 3, 1 and 1 give the second room; null when no room
   * is equipped.
   */
  private Room findSpecialRoom(String subject) {
    Room equippedroom = null;

    Vector equipped = new Vector(8, 1);
    Enumeration rm = allRooms.elements();
    while (rm.hasMoreElements()) {
      Room avail = (Room) rm.nextElement();
      Vector equip = avail.getReqSub();
      if (!equip.isEmpty()) {
        for (int eq = 0; eq < equip.size(); eq++) {
          String reqSubject = (String) equip.elementAt(eq);
          if (reqSubject.toLowerCase().equals(subject.toLowerCase())) {
            equipped.addElement(avail);
          }
        }
      }
    }
    if (!equipped.isEmpty()) {
      equippedroom = (Room) equipped.firstElement();
      int least = equippedroom.getLoad();
      Enumeration ex = equipped.elements();
      while (ex.hasMoreElements()) {
        Room t2 = (Room) ex.nextElement();
        if (least > t2.getLoad()) {
          equippedroom = t2;
          least = t2.getLoad();
        }
      }
    }
    return equippedroom;
  }

  /**
   * Starts from the first room whatever its type and switches only to a standard room with
   * strictly lower load, so a first room of another type is returned when no standard room has
   * less load; null with no rooms.
   */
  private Room findStandardRoom() {
    Room stdroom = null;
    if (!allRooms.isEmpty()) {
      stdroom = (Room) allRooms.firstElement();
      Enumeration rooms = allRooms.elements();
      while (rooms.hasMoreElements()) {
        Room aroom = (Room) rooms.nextElement();
        if (aroom.getType().equals(res.getString("standard"))) {
          if (stdroom.getLoad() > aroom.getLoad()) {
            stdroom = aroom;
          }
        }
      }
    }
    return stdroom;
  }

  /**
   * Candidates are standard rooms whose home group exists and has the same level as the group
   * named groupName. The candidate's group name must not appear inside groupName; for "2A" a room
   * homed to "2" is left out. groupName must name an existing group once a candidate reaches the
   * level check. The search starts from the first room of any type, which is kept unless a
   * candidate has a strictly lower load.
   */
  private Room findOptionalRoom(String groupName) {
    Room optionalroom = null;
    if (!allRooms.isEmpty()) {
      optionalroom = (Room) allRooms.firstElement();
      Enumeration rooms = allRooms.elements();
      while (rooms.hasMoreElements()) {
        Room aroom = (Room) rooms.nextElement();
        if (aroom.getType().equals(res.getString("standard"))) {
          Group g = getGroup(aroom.getHomeRoom());
          if (g != null) {
            if (groupName.indexOf(g.getName()) == -1) { //then home room of another stream
              Group test = getGroup(groupName);
              if (test.getLevel() == g.getLevel()) {
                if (optionalroom.getLoad() > aroom.getLoad()) {
                  optionalroom = aroom;
                }
              }
            }
          }
        }
      }
    }
    return optionalroom;
  }

  /**
   * Same search as calcTeacherLoad but with the subject lower-cased before the match; returns the
   * matching teacher with the lowest load, the earliest on ties, or null.
   */
  private Teacher findTeacherWithLowestLoad(String subject, int level) {
    Teacher lowLoad = null;
    Vector sameTeachers = new Vector(5, 1);
	//find all teachers for same subject and have same level
    if (!allTeachers.isEmpty()) {
      for (int x = 0; x < allTeachers.size(); x++) {
        Teacher teacher = (Teacher) allTeachers.elementAt(x);
        Vector subjects = teacher.getSubjects();
        if (!subjects.isEmpty()) {
          Enumeration entries = subjects.elements();
          while (entries.hasMoreElements()) {
            Vector sub = (Vector) entries.nextElement();
            if (sub.contains(subject.toLowerCase()) &&
                sub.contains(new Integer(level))) {
              sameTeachers.addElement(teacher);
            }
          }
        }
      }

      //finally find teacher with lowest load
      if (!sameTeachers.isEmpty()) {
        lowLoad = (Teacher) sameTeachers.firstElement();
        Enumeration others = sameTeachers.elements();
        while (others.hasMoreElements()) {
          Teacher t2 = (Teacher) others.nextElement();
          if (lowLoad.getLoad() > t2.getLoad()) {
            lowLoad = t2;
          }
        }
      }
    }
    return lowLoad;
  }

  /**
   * Replaces the first stored lesson for which isEqual holds, or appends; makeTable and
   * makeLessons write placed lessons back through it.
   */
  public void addLesson(Lesson lesson) {
    boolean found = false;
    if (!allLessons.isEmpty()) {
      for (int i = 0; i < allLessons.size(); i++) {
        Lesson nesson = (Lesson) allLessons.elementAt(i);
        if (lesson.isEqual(nesson)) {
          found = true;
          allLessons.setElementAt(lesson, i);
          break;
        }
      }
    }
    if (found == false) {
      allLessons.addElement(lesson);
    }
  }

  /**
   * Stores like addLesson, but when the stored lesson has placements and a grid exists, that
   * stored object is first removed from every cell at its recorded positions; the new lesson is
   * not put into any cell.
   */
  public void setLesson(Lesson lesson) {
    boolean found = false;
    if (!allLessons.isEmpty()) {
      for (int i = 0; i < allLessons.size(); i++) {
        Lesson nesson = (Lesson) allLessons.elementAt(i);
        if (lesson.isEqual(nesson)) {
          found = true;
          // Only the cells are cleared; the old lesson object keeps its recorded positions.
          if (nesson.getIsTabled() > 0) {
            if (tcells != null) {
              Vector positions = nesson.getPosition();
              if (!positions.isEmpty()) {
                //remove lesson from table at set positions
                for (int j = 0; j < positions.size(); j++) {
                  Position posn = (Position) positions.elementAt(j);
                  tcells[posn.getRow()][posn.getColumn()].removeLesson(nesson);
                }
              }
            }
          }
          allLessons.setElementAt(lesson, i);
          break;
        }
      }
    }
    if (found == false) {
      allLessons.addElement(lesson);
    }
  }

  /**
   * Builds the lesson from its parts and stores it the same way as addLesson(Lesson).
   */
  public void addLesson(String subject, Teacher teacher, Group g, Room room) {
    Lesson lesson = new Lesson(subject, teacher, g, room);
    boolean found = false;
    if (!allLessons.isEmpty()) {
      for (int i = 0; i < allLessons.size(); i++) {
        Lesson nesson = (Lesson) allLessons.elementAt(i);
        if (lesson.isEqual(nesson)) {
          found = true;
          allLessons.setElementAt(lesson, i);
          break;
        }
      }
    }
    if (found == false) {
      allLessons.addElement(lesson);
    }
  }

  private void jbInit() throws Exception {
  }
}

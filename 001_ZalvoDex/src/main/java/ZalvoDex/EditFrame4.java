/*
 * Collects special groups in a 30-row, five-column editable table whose columns are year, group
 * name, subject, parent group and parent subject. Pressing Next commits the current edit and runs
 * checkData. checkData trims every cell and copies each fully filled row into five parallel
 * Vectors, with the year parsed to an Integer; a year that is not a whole number stops the scan
 * and shows an error. After a good check, the EditFrame5 given to setNextFrame is shown and this
 * frame is hidden, while Back shows again the EditFrame3 passed to the constructor. Entering a
 * cell puts a hint for its column in the status bar.
 */
package ZalvoDex;

import borland.jbcl.control.ChoiceControl;
import borland.jbcl.control.DecoratedFrame;
import borland.jbcl.control.GroupBox;
import borland.jbcl.control.LabelControl;
import borland.jbcl.control.StatusBar;
import borland.jbcl.layout.GridBagConstraints2;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;
import java.util.Vector;

import jclass.table3.EditableVectorDataSource;
import jclass.table3.JCEnterCellEvent;
import jclass.table3.Table;

public class EditFrame4 extends DecoratedFrame {
  GroupBox groupBox1 = new GroupBox();
  /**
   * res1 supplies the titles and the error and hint texts, and res supplies the labels, captions
   * and layout keys; getBundle throws MissingResourceException while the frame is being built if
   * either bundle is absent.
   */
  ResourceBundle res1 = ResourceBundle.getBundle("ZalvoDex.Res2");
  ResourceBundle res = ResourceBundle.getBundle("ZalvoDex.Res");

  LabelControl labelControl1 = new LabelControl();

  GridBagLayout gridBagLayout2 = new GridBagLayout();
  GroupBox groupBox3 = new GroupBox();
  Panel panel1 = new Panel();
  Panel panel2 = new Panel();
  Panel panel3 = new Panel();
  Panel panel4 = new Panel();
  /**
   * Captions are read when the field initialisers run, before either constructor body, so both
   * constructors get labelled buttons.
   */
  Button b1 = new Button(res.getString("Next"));
  Button b2 = new Button(res.getString("Cancel"));
  Button b3 = new Button(res.getString("Help"));
  Button b0 = new Button(res.getString("Back"));
  LabelControl labelControl2 = new LabelControl();

  public TextField textField1 = new TextField(20);
  LabelControl labelControl3 = new LabelControl();

  public ChoiceControl choiceControl1 = new ChoiceControl();
  GridLayout gridLayout1 = new GridLayout(2, 1);
  StatusBar status1 = new StatusBar();

  Table table1 = new Table();

  /**
   * Backs table1 and is the single store of the grid cells that getDataSource, setSource and
   * checkData read or replace.
   */
  public EditableVectorDataSource eds3 = new EditableVectorDataSource();

  Vector year; //year of the group
  Vector groupnames; //a special group name
  Vector subjects; //a subject of that group
  Vector parentname; //the name of its parent group
  Vector parentsubject; //the subject belonging to the parent group

  /**
   * edf3 is the screen shown again by Back, and nextFrame is the screen that Next moves to;
   * currentlife goes from 0 to 1 on the first successful Next and is never lowered.
   */
  EditFrame3 edf3;
  EditFrame5 nextFrame;
  int currentlife = 0;
  SMessage mess = new SMessage();
  HelpBox help = new HelpBox();

  /**
   * The exceptions from jbInit3 are printed and swallowed, so a failure leaves a partly built
   * frame rather than stopping construction.
   */
  public EditFrame4(EditFrame3 edf3) {

    this.edf3 = edf3;

    try {
      jbInit3();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  void jbInit3() throws Exception {

    this.setTitle("SchoolMason- Special Groups Edit Screen");

    groupBox1.setLayout(new BorderLayout());
    this.setSize(new Dimension(600, 500));

    labelControl1.setText(res.getString("Name_of_School"));

    groupBox3.setLayout(new GridBagLayout());
    // The width works out to 398 + 88 = 486 pixels.
    panel1.setSize(new Dimension(398 + 88, 30));
    panel3.setSize(new Dimension(223, 30));
    this.setIconImageName("Images\\newlog4.gif");
    labelControl2.setText(res.getString("Enter_the_data_groups"));
    labelControl3.setText(res.getString("One_group_per_row_"));
    status1.setBevelInner(2);
    this.setLayout(gridBagLayout2);
    this.add(groupBox1, new GridBagConstraints2(0, 0, GridBagConstraints2.RELATIVE, 1, 0.25, 0.25,
                GridBagConstraints2.NORTHWEST, GridBagConstraints2.NONE,
                new Insets(0, 8, 0, 8), 100, 10));
    panel3.setLayout(new BorderLayout());
    panel3.add(labelControl2, res.getString("West"));
    panel4.setLayout(new BorderLayout());
    panel4.add(labelControl3, res.getString("West"));
    groupBox1.add(panel3, res.getString("North"));
    groupBox1.add(panel4, res.getString("South"));

    table1.setDataSource(eds3);
    eds3.setNumRows(30);
    eds3.setNumColumns(5);
    // Filling all 150 cells with "" means that checkData reads non-null strings from any cell the
    // user has not touched.
    String[][] eg3 = new String[30][5];
    for (int i = 0; i < 30; i++) {
      for (int j = 0; j < 5; j++) {
        eg3[i][j] = "";
      }
    }
    // The label order fixes the column indexes 0 to 4 that checkData and enterCellBegin rely on.
    String[] labs = {
        res.getString("Year"), res.getString("Group_name"),
        res.getString("Subject"), res.getString("Parent_Group"),
        res.getString("Parent_subject")};
    eds3.setColumnLabels(labs);
    eds3.setCells(eg3);
    table1.setResizeEven(true);
    table1.setColumnLabelDisplay(true);
    table1.setBackground(-1, -998,
                         java.awt.Color.green);
    table1.setForeground(-1, -998,
                         java.awt.Color.black);
    table1.setBackground(-997, -997,
                         java.awt.Color.white);
    table1.setForeground(-997, -997,
                         java.awt.Color.black);
    table1.setAlignment(-1, -998,
                        1);
    table1.setPixelHeight(-997, 28);
    table1.setPixelWidth(0, 80);
    table1.setPixelWidth(1, 100);
    table1.setPixelWidth(2, 110);
    table1.setPixelWidth(3, 110);
    table1.setPixelWidth(4, 110);
    table1.setRowLabelDisplay(false);
    table1.setSelectIncludeLabels(false);
    // Only ten rows are visible at once; the other twenty are reached by scrolling and hold data
    // like any other row.
    table1.setVisibleRows(10);
    table1.setMultiline(-997, -997, false);
    table1.setPopupMenuEnabled(true);
    table1.setVisibleColumns(-999);
    groupBox3.add(table1, new GridBagConstraints2(0, 0, 1, 1, 1.0, 1.0,
                                                 GridBagConstraints2.CENTER, GridBagConstraints2.NONE,
                                                 new Insets(0, 0, 0, 0), 0, 0));
    this.add(groupBox3,
             new GridBagConstraints2(0, GridBagConstraints2.RELATIVE, GridBagConstraints2.RELATIVE,
                                     GridBagConstraints2.RELATIVE, 1.0, 1.0,
                                     GridBagConstraints2.CENTER, GridBagConstraints2.BOTH,
                                     new Insets(0, 3, 0, 3), 330, 100));
    panel2.setLayout(new FlowLayout());
    panel2.add(b0);
    panel2.add(b1);
    panel2.add(b2);
    panel2.add(b3);
    panel1.setLayout(new GridBagLayout());
    panel1.add(status1, new GridBagConstraints2(0, 0, 1, 1, 0.6, 1.6,
                GridBagConstraints2.WEST, GridBagConstraints2.BOTH,
                new Insets(0, 0, 0, 0), 0, 0));
    panel1.add(panel2, new GridBagConstraints2(GridBagConstraints2.RELATIVE,
                GridBagConstraints2.RELATIVE, 1, 1, 0.4, 0.4,
                GridBagConstraints2.EAST, GridBagConstraints2.NONE,
                new Insets(0, 0, 0, 0), 0, 0));
    this.add(panel1,
             new GridBagConstraints2(0, GridBagConstraints2.RELATIVE, GridBagConstraints2.RELATIVE,
                                     GridBagConstraints2.REMAINDER, 0.25, 0.25,
                                     GridBagConstraints2.CENTER, GridBagConstraints2.BOTH,
                                     new Insets(5, 3, 5, 3), 330, 10));

    table1.addMouseListener(new EditFrame4_table1_mouseAdapter(this));
    // Enter-cell events drive the status-bar hints in enterCellBegin.
    table1.addEnterCellListener(new Table1_enterCellAdapter(this));

    /* Initialize the vectors */
    year = new Vector(10, 2);
    // A capacity of 10 fits the ten visible rows; the vectors grow for more.
    groupnames = new Vector(10, 2);
    subjects = new Vector(10, 2);
    parentname = new Vector(10, 2);
    parentsubject = new Vector(10, 2);

    // By caption, b0 is Back, b1 is Next, b2 is Cancel and b3 is Help.
    b0.addActionListener(new EditFrame4_b0_actionAdapter(this));
    b1.addActionListener(new EditFrame4_b1_actionAdapter(this));
    b2.addActionListener(new EditFrame4_b2_actionAdapter(this));
    b3.addActionListener(new EditFrame4_b3_actionAdapter(this));
  }

  /**
   * This constructor only runs jbInit, which sets the title; the table, buttons, listeners and
   * Vectors set up by jbInit3 are not built here, and edf3 stays null.
   */
  public EditFrame4() {

    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * This must be called before Next succeeds, because b1_actionPerformed calls
   * nextFrame.display().
   */
  public void setNextFrame(EditFrame5 nextFrame) {
    this.nextFrame = nextFrame;
  }

  /**
   * Copies the grid into a new array sized by the current row and column counts, which is 30 by 5
   * after jbInit3. Each cell is cast to String, so a non-String cell would throw
   * ClassCastException.
   */
  public String[][] getDataSource() {
    int rows, cols;
    rows = eds3.getNumRows();
    cols = eds3.getNumColumns();
    String[][] data = new String[rows][cols];
    for (int i = 0; i < rows; i++) {
      for (int j = 0; j < cols; j++) {
        data[i][j] = (String) (eds3.getTableDataItem(i, j));
      }
    }
    return data;
  }

  /**
   * checkData reads every row and columns 0 to 4 from these cells and trims each one, so those
   * cells must be present and non-null.
   */
  public void setSource(String[][] ss) {
    eds3.setCells(ss);
  }

  /**
   * The getters return the same Vector objects that checkData clears and refills, so a caller
   * holding one sees its contents change on the next check.
   */
  public Vector getYear() {
    return year;
  }

  public Vector getGroupNames() {
    return groupnames;
  }

  public Vector getSubjects() {
    return subjects;
  }

  public Vector getParentName() {
    return parentname;
  }

  public Vector getParentSubject() {
    return parentsubject;
  }

  /* collect the complete rows of the table into the vectors */
  public boolean checkData() {
    // Clearing first makes repeated Next presses rebuild the lists instead of appending the same
    // rows again.
    year.removeAllElements();
    groupnames.removeAllElements();
    subjects.removeAllElements();
    parentname.removeAllElements();
    parentsubject.removeAllElements();
    boolean dataok = true;
    // Every row is read, the ones scrolled past the ten visible rows too.
    for (int i = 0; i < eds3.getNumRows(); i++) {
      int k = -1;
      String yearText = "";
      String groupName = "";
      String subject = "";
      String parentGroup = "";
      String parentSubject = "";
      // The loop index picks which of the five locals receives the cell; trimming means that a
      // cell holding only spaces later counts as empty.
      for (int j = 0; j < 5; j++) {
        switch (j) {
          case 0:
            yearText = (String) (eds3.getTableDataItem(i, j));
            if (yearText != "") {
              yearText = yearText.trim();
            }
            break;
          case 1:
            groupName = (String) (eds3.getTableDataItem(i, j));
            if (groupName != "") {
              groupName = groupName.trim();
            }
            break;
          case 2:
            subject = (String) (eds3.getTableDataItem(i, j));
            if (subject != "") {
              subject = subject.trim();
            }
            break;
          case 3:
            parentGroup = (String) (eds3.getTableDataItem(i, j));
            if (parentGroup != "") {
              parentGroup = parentGroup.trim();
            }
            break;
          case 4:
            parentSubject = (String) (eds3.getTableDataItem(i, j));
            if (parentSubject != "") {
              parentSubject = parentSubject.trim();
            }
            break;

        }
      }
      // A row has one of three outcomes: all five cells empty, so it is ignored; some cells empty,
      // so it is dropped without any message; or all filled, so it is stored.
      if (yearText.equals("") && groupName.equals("") && subject.equals("") &&
          parentGroup.equals("") && parentSubject.equals("")) {
      }
      else if (yearText.equals("") || groupName.equals("") || subject.equals("") ||
               parentGroup.equals("") || parentSubject.equals("")) {
        // incomplete rows are skipped
      }
      else {
        try {
          // The year is parsed from the trimmed text, so "  7 " gives Integer 7, while "7a"
          // throws. Rows stored before the bad row remain in the Vectors when false is returned.
          year.addElement(new Integer(Integer.parseInt(yearText)));
        }
        catch (NumberFormatException nfe) {
          mess.setMessage(res1.getString("Only_digits_allowed1"));
          return false;
        }

        // The four strings are added only after the year parses, so the five Vectors keep equal
        // sizes and index i in each describes the same row.
        groupnames.addElement(groupName);
        subjects.addElement(subject);
        parentname.addElement(parentGroup);
        parentsubject.addElement(parentSubject);
      }
    }
    // dataok is never reassigned, so the only false result is the early return on a bad year.
    return dataok;
  }

  /**
   * Centres the frame on the screen, clamping each dimension to the screen first so the offset
   * never goes negative. For example, a 600x500 frame on a 1024x768 screen is placed at (212,
   * 134). The clamped size only affects the position because setSize is not called.
   */
  public void display() {
    Dimension screenDims = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension dialogDims = this.getSize();
    if (dialogDims.height > screenDims.height) {
      dialogDims.height = screenDims.height;
    }
    if (dialogDims.width > screenDims.width) {
      dialogDims.width = screenDims.width;
    }
    this.setLocation( (screenDims.width - dialogDims.width) / 2,
                     (screenDims.height - dialogDims.height) / 2);

    this.setVisible(true);
  }

  //Component initialization
  private void jbInit() throws Exception {
    this.setTitle(res1.getString("Edit_Special_Subjects"));
  }

  /**
   * Hides this screen and shows the EditFrame3 given to the constructor again.
   */
  void b0_actionPerformed(ActionEvent e) {
    this.setVisible(false);
    edf3.display();
  }

  void b1_actionPerformed(ActionEvent e) {
    // The edit is committed first so that text still in the cell editor reaches eds3 before
    // checkData reads it.
    table1.commitEdit(false);
    // This sets a general hint, which checkData replaces with the digits message when a year fails
    // to parse.
    mess.setMessage(res1.getString("Enter_letters_and"));
    boolean dataok = checkData();
    if (dataok) {

      // Both branches show the next screen, hide this one and dispose of the message; only the
      // first success increments currentlife.
      if (currentlife > 0) {
        nextFrame.display();
        this.setVisible(false);
        mess.dispose();
      }
      else {
        nextFrame.display();
        this.setVisible(false);
        mess.dispose();
        currentlife++;
      }
    }
    else {
      // The message shown here is the one set during checkData, which is the digits-only text
      // after a bad year.
      mess.display();
    }
  }

  /**
   * Window events are not passed to the superclass, so the close box does nothing, and the frame
   * is left through Back, Next or Cancel.
   */
  protected void processWindowEvent(WindowEvent e) {
    if (e.getID() == WindowEvent.WINDOW_CLOSING) { //window closing event
    }
  }

  /**
   * Cancel only hides the frame; the table contents and the Vectors are kept.
   */
  void b2_actionPerformed(ActionEvent e) {
    this.setVisible(false);
  }

  void b3_actionPerformed(ActionEvent e) {
    help.setMessage(
        "Hint!\n-----\nClick on any column and\n read explanation at bottom left");
    help.display();
  }

  /**
   * The status-bar text is chosen by the entered cell's column index from 0 to 4; any other index
   * leaves the previous text in place.
   */
  public void enterCellBegin(JCEnterCellEvent e) {
    if (e.getColumn() == 0) {
      status1.setText(res.getString("Enter_the_year_group"));
    }
    else if (e.getColumn() == 1) {
      status1.setText(res.getString("Enter_group_name"));
    }
    else if (e.getColumn() == 2) {
      status1.setText(res.getString("Enter_subject_for"));
    }
    else if (e.getColumn() == 3) {
      status1.setText(res.getString("Enter_the_main_group"));
    }
    else if (e.getColumn() == 4) {
      status1.setText(res.getString("Enter_the_alternative"));
    }
  }

  /**
   * This is an empty handler that receives the enter-cell end calls; nothing happens when a cell
   * is left.
   */
  public void enterCellEnd(JCEnterCellEvent e) {

  }

  /**
   * These are empty handlers called by EditFrame4_table1_mouseAdapter, so the pointer entering or
   * leaving the table has no effect.
   */
  void table1_mouseEntered(MouseEvent e) {
  }

  void table1_mouseExited(MouseEvent e) {
  }
}

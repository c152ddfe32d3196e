/*
 * Edit screen for room data: a 100-row, five-column table where each row holds a room's type,
 * name, reserved subjects, other permitted subjects and home group. getRoomData pre-fills rows
 * from the groups screen (e3), adding a row for each name under a group of type "s" that the table
 * does not already hold as a home. When Update or Fit is pressed, any open cell edit is committed
 * and checkData copies every complete row into five parallel vectors. The frame then hides and
 * calls setNewTable on the parent Zframe. Back returns to the groups screen, and entering a cell
 * puts a column hint in the status bar.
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
import java.awt.Color;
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
import java.util.StringTokenizer;
import java.util.Vector;

import jclass.table3.EditableVectorDataSource;
import jclass.table3.JCEnterCellEvent;
import jclass.table3.Table;

public class EditFrame6 extends DecoratedFrame
{
  GroupBox groupBox1 = new GroupBox();
  /**
   * res supplies button labels, column headings, default cell words and status hints; res1
   * supplies the title and the no-data message.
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
   * b1 (Update) and b4 (Fit) run the same checks and differ only in the flag they pass to
   * zx.setNewTable.
   */
  Button b1 = new Button("UPDATE");
  Button b4 = new Button("FIT");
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
  EditableVectorDataSource eds6 = new EditableVectorDataSource();
  // vectors to record room info
  Vector type; // standard or other
  /**
   * These five vectors are parallel: checkData appends to all of them for each complete row, so
   * index i in each refers to the same room; rfsubjects and oksubjects hold one Vector of subject
   * names per room.
   */
  Vector roomnames; // room identifiers eg rm101 gym ...
  Vector rfsubjects; // reserved for these subjects
  Vector oksubjects; // ok for these subjects
  Vector home; // name of home group...
  int currentlife = 0;
  EditableVectorDataSource edg;
  Zframe zx; // pointer to parent
  EditFrame3 e3; // pointer to parents
  /**
   * The same message window is reused; a successful Update or Fit disposes it so an earlier
   * warning does not stay open.
   */
  SMessage mess = new SMessage(); // generic message window
  HelpBox help = new HelpBox(); // generic help window

/**
 * Constructor
 * e3 = pointer to the groups edit screen
 * zx = pointer to parent
 *
 */
  public EditFrame6(EditFrame3 e3, Zframe zx)
  {
    this.e3 = e3;
    this.zx = zx;
    try
    {

     // Exceptions from building the layout are only printed, so a failure leaves the frame partly
     // built.
     jbInit3();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Builds the layout top to bottom (instruction box, table, then status bar beside the button
   * row), creates the room vectors and attaches all listeners, so getRoomData and checkData depend
   * on this having run.
   */
  void jbInit3() throws Exception
  {
    this.setTitle("SchoolMason-Rooms Edit Screen");
    groupBox1.setLayout(new BorderLayout());
    this.setSize(new Dimension(600, 500));
    this.setIconImageName("Images\\newlog4.gif");
    groupBox3.setLayout(new GridBagLayout());
    panel1.setSize(new Dimension(486, 30));
    panel3.setSize(new Dimension(223, 30));
    labelControl2.setText(res.getString("Enter_the_data_rooms"));
    labelControl3.setText("");
    status1.setBevelInner(2);
    this.setLayout(gridBagLayout2);
    this.add(groupBox1,
            new GridBagConstraints2(0, 0, GridBagConstraints2.RELATIVE, 1, 0.25, 0.25,
                                    GridBagConstraints2.NORTHWEST, GridBagConstraints2.NONE,
                                    new Insets(0, 8, 0, 8), 100, 10));
    panel3.setLayout(new BorderLayout());
    panel3.add(labelControl2, BorderLayout.WEST);
    panel4.setLayout(new BorderLayout());
    panel4.add(labelControl3, BorderLayout.WEST);
    groupBox1.add(panel3, BorderLayout.NORTH);
    groupBox1.add(panel4, BorderLayout.SOUTH);
    table1.setDataSource(eds6);
    // The 100 rows and 5 columns set here match the fixed 100 and 5 that getRoomData and checkData
    // use when they read the table.
    eds6.setNumRows(100);
    eds6.setNumColumns(5);
    // Every cell starts as an empty string rather than null, because checkData calls equals on
    // each cell and getRoomData treats an empty home cell as the end of the user's rows.
    String[][] ss = new String[100][5];
    for (int ix = 0;ix<100;ix++)
    {
      for (int iy = 0;iy<5;iy++)
      {
        ss[ix][iy] = "";
      }
    }
    String[] ss1 =
      {
      res.getString("Room_type"), res.getString("Room_name"), res.getString("Special_Subjects"),
      res.getString("Other_subjects"), res.getString("Home_for")};
    eds6.setColumnLabels(ss1);
    eds6.setCells(ss);
    table1.setResizeEven(true);
    table1.setColumnLabelDisplay(true);
    table1.setForeground( -1, -998, Color.black);
    table1.setBackground( -1, -998, Color.yellow);
    table1.setBackground( -997, -997, Color.white);
    table1.setForeground( -997, -997, Color.black);
    table1.setAlignment( -1, -998, 1);
    table1.setPixelHeight(-997, 28);
    // Column widths 100+80+110+110+70 give 470 pixels for the five columns.
    table1.setPixelWidth(0, 100);
    table1.setPixelWidth(1, 80);
    table1.setPixelWidth(2, 110);
    table1.setPixelWidth(3, 110);
    table1.setPixelWidth(4, 70);
    table1.setRowLabelDisplay(false);
    table1.setSelectIncludeLabels(false);
    table1.setVisibleRows(10);
    table1.setMultiline(-997, -997, false);
    table1.setPopupMenuEnabled(true);
    table1.setVisibleColumns( -999);
    groupBox3.add(table1, new GridBagConstraints2(0, 0, 1, 1, 1.0, 1.0,
            GridBagConstraints2.CENTER, GridBagConstraints2.NONE,
            new Insets(0, 0, 0, 0), 0, 0));
    this.add(groupBox3, new GridBagConstraints2(0, GridBagConstraints2.RELATIVE,
            GridBagConstraints2.RELATIVE, GridBagConstraints2.RELATIVE, 1.0, 1.0,
            GridBagConstraints2.CENTER, GridBagConstraints2.BOTH,
            new Insets(0, 3, 0, 3), 330, 100));
    panel2.setLayout(new FlowLayout());
    panel2.add(b0);
    panel2.add(b1);
    panel2.add(b4);
    panel2.add(b2);
    panel2.add(b3);
    panel1.setLayout(new GridBagLayout());
    panel1.add(status1, new GridBagConstraints2(0, 0, 1, 1, 0.6, 1.6,
            GridBagConstraints2.WEST, GridBagConstraints2.BOTH,
            new Insets(0, 0, 0, 0), 0, 0));
    panel1.add(panel2, new GridBagConstraints2(GridBagConstraints2.RELATIVE,
                                               GridBagConstraints2.RELATIVE, 1, 1, 0.4, 0.4,
                                               GridBagConstraints2.EAST,
                                               GridBagConstraints2.NONE,
                                               new Insets(0, 0, 0, 0), 0, 0));
    this.add(panel1, new GridBagConstraints2(0, GridBagConstraints2.RELATIVE,
            GridBagConstraints2.RELATIVE, GridBagConstraints2.REMAINDER, 0.25, 0.25,
            GridBagConstraints2.CENTER, GridBagConstraints2.BOTH, new Insets(5, 3, 5, 3), 330, 10));
    // listeners
    table1.addMouseListener(new EditFrame6_table1_mouseAdapter(this));
    table1.addEnterCellListener(new EditFrame6_table1_enterCellAdapter(this));
    // arrays
    type = new Vector(10,2);
    roomnames = new Vector(10,2);
    rfsubjects = new Vector(10, 2);
    oksubjects = new Vector(10, 2);
    home = new Vector(10,2);
    // Each button reaches its bN_actionPerformed method through its own small adapter class.
    b0.addActionListener(new EditFrame6_b0_actionAdapter(this));
    b1.addActionListener(new EditFrame6_b1_actionAdapter(this));
    b2.addActionListener(new EditFrame6_b2_actionAdapter(this));
    b3.addActionListener(new EditFrame6_b3_actionAdapter(this));
    b4.addActionListener(new EditFrame6_b4_actionAdapter(this));
  }
/**
 * return cells to parent
 *
 */
  public String[][] getDataSource()
  {
    // Copies every cell, row by row, into a new array sized from the data source (100 by 5 as
    // built); each cell object is cast to String.
    int NR = eds6.getNumRows();
    int NC = eds6.getNumColumns();
    String[][] dat = new String[NR][NC];
    for (int i=0;i<NR;i++)
    {
      for (int j=0;j<NC;j++)
      {
        dat[i][j] = (String) eds6.getTableDataItem(i,j);
      }
    }
    return dat;
  }
/**
 * load cells
 */
  public void setSource(String[][] srcs)
  {
    // Replaces every cell at once with srcs; nothing is checked here.
    eds6.setCells(srcs);
  }
/**
 * transfer roomnames from groups that are
 * type s
 * and not already present into rooms table
 */
  public void getRoomData()
  {
    // get table data for group names and types
    Vector xrooms = new Vector();
    // ss becomes the whole new table: user rows are copied in, the remaining rows blanked, and new
    // rooms appended right after the user rows.
    String[][] ss = new String[100][5];
    int kount = 100; // total available rows
    // countRooms stays 100 if no home cell is blank; otherwise it is the index of the first row
    // whose home column (4) is null or empty. For example, rows 0 to 2 filled and row 3 blank give
    // countRooms = 3, and rows below 3 are not copied.
    int countRooms =kount;
    // first get rooms from user entered data
    for (int ix=0;ix<kount;ix++)
    {
      String tstr= (String) eds6.getTableDataItem(ix, 4);
      if (tstr==null || tstr.equals("")) {countRooms=ix; break;} // stop at first blank line
      // xrooms collects the home names already in the table so those rooms are not added again.
      xrooms.addElement(tstr);
    }
    if (countRooms > 0)
    {
      for (int ix=0;ix<countRooms;ix++)
      {
        for (int iy=0;iy<5;iy++)
        {
          ss[ix][iy] = (String) eds6.getTableDataItem(ix, iy);
        }
      }
    }
    // get rooms from groups
    Vector v = e3.getGroups();
    // v holds one Vector of names per group and stypes the type string at the same index, so
    // stypes needs an entry for every group in v.
    Vector stypes = e3.getStypes();
    for (int ix=countRooms;ix<kount;ix++)
    {
      for (int iy=0;iy<5;iy++)
      {
        ss[ix][iy] = "";
      }
    }
    // if there are no groups, leave the table unchanged
    Vector checkv = new Vector();
    if (v.isEmpty()) {}
    else if (!v.isEmpty())
    {
      for (int ix=0;ix<v.size();ix++)
      {
        Vector vtemp = (Vector) v.elementAt(ix);
        String stype=(String) stypes.elementAt(ix);
        // Only type "s" groups with at least one name contribute; checkv keeps the first
        // occurrence of each name, so a name listed under several groups yields one row.
        if (stype.equals("s") && !vtemp.isEmpty())
        {
          for (int iy=0;iy<vtemp.size();iy++)
          {
            String roomname= (String) vtemp.elementAt(iy);
           if (checkv.contains(roomname) || xrooms.contains(roomname))
           {}
           else
           {
             checkv.addElement(roomname);
           }
          }
        }
      }
      // With no new names, or more than the rows left after the user rows, the copied user rows
      // are written back unchanged.
      if (checkv.isEmpty() || checkv.size() > kount - countRooms) {}
      else
      {
       for (int i=0;i<checkv.size();i++)
       {
         String roomname= (String) checkv.elementAt(i);
         // Example: with countRooms = 3 and new names 101 and gym, row 3 becomes standard, Rm101,
         // none, all, 101 and row 4 standard, Rmgym, none, all, gym, using the bundle's words for
         // standard, none and all.
         ss[i+countRooms][1] = "Rm"+roomname;
         ss[i+countRooms][4] = roomname;
         ss[i+countRooms][0] = res.getString("standard");
         ss[i+countRooms][2] = res.getString("none");
         ss[i+countRooms][3] = res.getString("all");
       }
      }
      // Whenever there is at least one group the table is rewritten, even if no room was added, so
      // rows below the first blank home cell come back blank or replaced.
      eds6.setCells(ss);
    }
  } // end of read room data

  /**
   * These getters return the vectors that checkData clears and refills; they are empty until
   * checkData runs and change on each later call.
   */
  public Vector getType_2()
  {
    return type;
  }
  public Vector getRoomNames()
  {
    return roomnames;
  }
  public Vector getRfSubjects()
  {
    return rfsubjects;
  }
  public Vector getOkSubjects()
  {
    return oksubjects;
  }
  public Vector getHome()
  {
    return home;
  }
/**
 * Read the complete rows of the table into
 * the room vectors and set up subject arrays
 * returns true if at least one room was found
 */
  public boolean checkData()
  {
   // empty vectors
   type.removeAllElements();
   // Clearing first means rows deleted from the table also disappear from the vectors.
   roomnames.removeAllElements();
   rfsubjects.removeAllElements();
   oksubjects.removeAllElements();
   home.removeAllElements();
   boolean good = false;

   // All 100 rows are scanned, so complete rows below a blank row are still read, unlike in
   // getRoomData.
   for (int ix=0;ix<100;ix++)
   {
    String roomName="";
    String rfSubs="";
    String okSubs="";
    String types="";
    String thome="";
    for (int iy=0;iy<5;iy++)
    {
     switch (iy)
     {
      case 0: types = (String) eds6.getTableDataItem(ix, iy); break;
      case 1: roomName = (String) eds6.getTableDataItem(ix, iy); break;
      case 2: rfSubs = (String) eds6.getTableDataItem(ix, iy); break;
      case 3: okSubs = (String) eds6.getTableDataItem(ix, iy); break;
      case 4: thome = (String) eds6.getTableDataItem(ix, iy); break;
     }
    }
    // skip incomplete rows
    if (types.equals("") || roomName.equals("") || rfSubs.equals("")
        || okSubs.equals("") || thome.equals("")
        ) {}
    else
    {
     // A row is kept only when all five cells are non-empty; one empty cell skips the whole row.
     type.addElement(types);
     roomnames.addElement(roomName);
     Vector sub = new Vector();
     // Subjects are split on commas, newlines, tabs and carriage returns: "Maths,Physics" gives
     // [Maths, Physics], while spaces are kept, so "Maths, Physics" yields " Physics" with a
     // leading space.
     StringTokenizer st1 = new StringTokenizer(rfSubs, ",\n\t\r");
     while (st1.hasMoreElements())
     {
      sub.addElement(st1.nextElement());
     }
     // A reserved-subject cell made only of separators, such as ",,", tokenizes to nothing and is
     // stored as a one-element placeholder vector; the other-subjects list is stored as is, even
     // when empty.
     if (sub.isEmpty())
     {
      Vector agg = new Vector();
      agg.addElement("X:X:X:X");
      rfsubjects.addElement(agg);
     }
     else
     {
      rfsubjects.addElement(sub);
     }
     sub = new Vector();
     StringTokenizer st2 = new StringTokenizer(okSubs, ",\n\t\r");
     while (st2.hasMoreElements())
     {
      sub.addElement(st2.nextElement());
     }
     oksubjects.addElement(sub);
     home.addElement(thome);
    }
   } // end of for int ix
   // The five vectors always grow together, so this is true exactly when at least one complete row
   // was found.
   if (type.isEmpty() || roomnames.isEmpty() || rfsubjects.isEmpty()
       || oksubjects.isEmpty() || home.isEmpty()) {}
   else { good = true; }
   return good;
  }

    public void display()
    {
     // Centres the frame on the screen; the size is clamped to the screen first so the offsets are
     // never negative, and only the position uses it, as the frame itself is not resized.
     Dimension dt = Toolkit.getDefaultToolkit().getScreenSize();
     Dimension d = this.getSize();
     if (d.height > dt.height)
     { d.height = dt.height;}
     if (d.width > dt.width) { d.width = dt.width; }
     this.setLocation( (dt.width - d.width) / 2,
                      (dt.height - d.height) / 2);
     this.setVisible(true);
    }

  /**
   * Because super is not called, no window event reaches listeners or default handling, so the
   * close box leaves the frame open.
   */
  protected void processWindowEvent(WindowEvent we)
  {
    if (we.getID() == WindowEvent.WINDOW_CLOSING)
    {
     // closing is ignored; the screen is left through its buttons
    }
  }

  /**
   * Table edits stay in the cells, but checkData is not run, so the room vectors keep their
   * previous contents.
   */
  void b0_actionPerformed(ActionEvent e)
  {
   this.setVisible(false);
   e3.display(); // send user back
  }

  void b4_actionPerformed(ActionEvent e)
  {
   // Pushes the cell being edited into the data source before checkData reads the cells.
   table1.commitEdit(false);
   if (checkData())
   {
     this.setVisible(false);
     mess.dispose();
     e3.setSource(e3.getDataSource());
     // Fit passes true here; Update (b1) passes false and otherwise does the same steps.
     zx.setNewTable(true);
   }
   else
   {
     // With no complete row the screen stays open and the no-data message is shown.
     mess.setMessage(res1.getString("No_Data_has_been"));
     mess.display();
   }
  }

  void b1_actionPerformed(ActionEvent e)
  {
   table1.commitEdit(false);
   if (checkData())
   {
     this.setVisible(false);
     mess.dispose();
     e3.setSource(e3.getDataSource());
     zx.setNewTable(false);
   }
   else
   {
     mess.setMessage(res1.getString("No_Data_has_been"));
     mess.display();
   }
  }

  void b2_actionPerformed(ActionEvent e)
  {
    // Cancel only hides the frame; the cells and room vectors keep their current contents.
    this.setVisible(false);
  }

  void b3_actionPerformed(ActionEvent e)
  {
    help.setMessage("Hint!\n-----\nClick on any column and\n read explanation at bottom left");
    help.display();
  }

  void table1_mouseEntered(MouseEvent e)
  {

  }

 /**
  * Shows a hint for the column being entered; a column outside 0 to 4 leaves the previous status
  * text.
  */
 public void enterCellBegin(JCEnterCellEvent ec)
 {
    int column = ec.getColumn();
      // set up status bar hint
      if (column == 0)
      {
       status1.setText(res.getString("Enter_either_standard"));
      }
      else if (column == 1)
      {
       status1.setText(res.getString("Enter_room_name"));
      }
       else if (column == 2)
      {
       status1.setText(res.getString("Enter_subjects_which"));
      }
       else if (column == 3)
      {
       status1.setText(res.getString("Enter_subjects_which1"));
      }
       else if (column == 4)
      {
       status1.setText(res.getString("Enter_the_group_for"));
      }
 } // end of enterBegin

 public void enterCellEnd(JCEnterCellEvent ec)
 {
 }

  /**
   * This constructor runs only jbInit, not jbInit3, so there is no layout, no listeners and no
   * room vectors, and e3 and zx stay null; getRoomData, checkData and the buttons need the
   * two-argument constructor.
   */
  public EditFrame6() {
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  private void jbInit() throws Exception {
    this.setIconImageName("Images\\Bitmap1.gif");
    this.setTitle(res1.getString("Edit_Rooms_Screen"));
    b1.setLabel("Update");
  }
  void table1_mouseExited(MouseEvent e)
  {

  }
}

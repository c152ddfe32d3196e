/*
 * Builds the window where the user enters general school data: school name, term name, semester
 * start and end dates, holidays, working-week pattern, and a 20-row, two-column table of period
 * labels and times. The constructor lays out the widgets in jbInit2 and then attaches hover
 * listeners in jbInit; hovering a label shows a hint in the status bar and leaving it clears the
 * hint. Next commits table edits, copies the widget values into string fields through setData,
 * shows the frame given to setNextFrame and hides this one. The getters return those copies, while
 * setSource and setDSource load saved values back into the widgets.
 */
package ZalvoDex;

import borland.jbcl.control.BevelPanel;
import borland.jbcl.control.ChoiceControl;
import borland.jbcl.control.DecoratedFrame;
import borland.jbcl.control.GroupBox;
import borland.jbcl.control.LabelControl;
import borland.jbcl.control.StatusBar;
import borland.jbcl.layout.GridBagConstraints2;
import borland.jbcl.view.ChoiceView;
import borland.jbcl.view.LabelView;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.TextEvent;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;
import java.util.Vector;

import jclass.table3.EditableVectorDataSource;
import jclass.table3.Table;

public class EditFrame2 extends DecoratedFrame {

/**
 * Copies of the widget values, assigned by setData and returned by the getters; each one stays
 * null until setData assigns it.
 */
String school,semester,startDate,endDate,hols,week,dayS,dayE,breaks;
ResourceBundle res1=ResourceBundle.getBundle("ZalvoDex.Res2");
/**
 * Field initialisers run in textual order, so both bundles must be declared above the buttons and
 * labels that read them; a missing bundle makes construction throw.
 */
ResourceBundle res=ResourceBundle.getBundle("ZalvoDex.Res");
int plength;

  GroupBox groupBox1   = new GroupBox();
  LabelControl labelControl1   = new LabelControl();
  GridBagLayout gridBagLayout2   = new GridBagLayout();
  GroupBox groupBox3   = new GroupBox();
  Panel panel1    = new Panel();
  Panel panel2    = new Panel();
  Panel panel3    = new Panel();
  Panel panel4    = new Panel();
  Button b1    = new Button(res.getString("Next"));
  Button b2    = new Button(res.getString("Cancel"));
  Button b3    = new Button(res.getString("Help"));
  LabelControl labelControl2   = new LabelControl();
  public TextField textField1    = new TextField("School Name",20);
  LabelControl labelControl3   = new LabelControl();
  public ChoiceControl choiceControl1   = new ChoiceControl();
  GridLayout gridLayout1   = new GridLayout(2,1);
  Panel panel5    = new Panel();
  Panel panel6    = new Panel();
  Panel panel7    = new Panel();
  Panel panel8    = new Panel();
  Panel panel9    = new Panel();
  Panel panel10   = new Panel();
  Panel panel11   = new Panel();
  Panel panel12   = new Panel();
  Panel px    = new Panel();
  Panel py    = new Panel();
  Panel pz    = new Panel();
  Label label3   = new Label(res.getString("Start_Date_of"));
  Label label4   = new Label(res.getString("End_Date_of_Semester"));
  Label label5   = new Label(res.getString("Public_Holidays_"));
  Label label6   = new Label(res.getString("Days_of_the_week_"));
  Label label7   = new Label("Duration of each lesson");
  Label label8   = new Label("Number of periods per day");
  Label label9   = new Label("Duration of Break periods");
  Label label13   = new Label("Start of day");
  Label label14   = new Label("End of day");
  public TextField txf1    = new TextField("School Name",30);
  public Choice c1    = new Choice();
  public TextField txf2    = new TextField("00/00/0000",10);
  public TextField txf3   = new TextField("00/00/0000",10);
  TextField txf4    = new TextField("40",10);
  TextField txf6    = new TextField("5,30,5",10);
  TextField txf7    = new TextField("07:00",10);
  TextField txf8    = new TextField("13:00",10);
  TextField txf9   = new TextField("00/00/0000",10);
  public Choice c2    = new Choice();
  GridBagLayout gridBagLayout1   = new GridBagLayout();
  GridBagLayout gridBagLayout3   = new GridBagLayout();
  StatusBar status1   = new StatusBar();
  /**
   * Disposed each time Next is pressed.
   */
  SMessage mess=new SMessage();
  Table table1=new Table();
  /**
   * Backing store for table1: 20 rows by 2 columns, with the label in column 0 and a time range or
   * break length in column 1.
   */
  EditableVectorDataSource eds =new EditableVectorDataSource();
  HelpBox help=new HelpBox();
  /**
   * Counts Next presses, but it is only raised on the first one, so it is either 0 or 1.
   */
  int currentLife=0;
  /**
   * Must be set through setNextFrame before Next is pressed, because b1_actionPerformed calls
   * display on it without a null check.
   */
  EditFrame3 nextFrame;

  /**
   * jbInit2 runs first so the widgets exist before listeners are added; each call has its own try,
   * so a failure in one only prints a stack trace and the other still runs.
   */
  public EditFrame2() {
    try  {
      jbInit2();
    }
    catch ( Exception e ) {
      e.printStackTrace();
    }
    try {
      jbInit();
    }
    catch ( Exception e ) {
      e.printStackTrace();
    }
    }
  /**
   * Runs after jbInit2, so this title replaces the one set there and is the title the user sees.
   */
  private void jbInit() throws Exception {
    this.setTitle("General School Data");
    label13.addMouseListener(new MouseAdapter() {
      public void mouseEntered(MouseEvent e) {
        label13_mouseEntered(e);
      }
    });
    label9.addMouseListener(new MouseAdapter() {
      public void mouseEntered(MouseEvent e) {
        label9_mouseEntered(e);
      }
    });
    label7.addMouseListener(new MouseAdapter() {
      public void mouseEntered(MouseEvent e) {
        label7_mouseEntered(e);
      }
    });
    label3.addMouseListener(new MouseAdapter() {
      public void mouseEntered(MouseEvent e) {
        label3_mouseEntered(e);
      }
      public void mouseExited(MouseEvent e) {
        label3_mouseExited(e);
      }
    });
    label4.addMouseListener(new MouseAdapter() {
      public void mouseEntered(MouseEvent e) {
        label4_mouseEntered(e);
      }
      public void mouseExited(MouseEvent e) {
        label4_mouseExited(e);
      }
    });
    label5.addMouseListener(new MouseAdapter() {
      public void mouseEntered(MouseEvent e) {
        label5_mouseEntered(e);
      }
      public void mouseExited(MouseEvent e) {
        label5_mouseExited(e);
      }
    });
    label6.addMouseListener(new MouseAdapter() {
      public void mouseEntered(MouseEvent e) {
        label6_mouseEntered(e);
      }
      public void mouseExited(MouseEvent e) {
        label6_mouseExited(e);
      }
    });
  }

  void jbInit2() throws Exception {
    this.setTitle("SchoolMason- Edit School Data");
    groupBox1.setLayout(new BorderLayout());
    this.setSize(new Dimension(550, 550));
    labelControl1.setText(res.getString("Name_of_School"));
    groupBox3.setLayout(gridBagLayout3);
    panel1.setSize(new Dimension(486, 30));
    panel3.setSize(new Dimension(223, 30));
    b2.addActionListener(new EditFrame2_b2_actionAdapter(this));
    b1.addActionListener(new EditFrame2_b1_actionAdapter(this));
    b3.addActionListener(new EditFrame2_b3_actionAdapter(this));
    labelControl2.setText(res.getString("Name_of_School"));
    labelControl2.addMouseListener(new EditFrame2_labelControl2_mouseAdapter(this));
    labelControl3.setText(res.getString("Semester_or_term_name"));
    labelControl3.addMouseListener(new EditFrame2_labelControl3_mouseAdapter(this));
    status1.setBevelInner(2);
    status1.setSize(300, 20);
    this.setLayout(gridBagLayout2);
    // The frame is a three-row grid bag: groupBox1 with the name and term on top, groupBox3 with
    // dates and the table in the middle, and the status and button bar at the bottom.
    this.add(groupBox1,new GridBagConstraints2(0, 0, GridBagConstraints.RELATIVE, 1, 0.25, 0.25
    ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 8, 0, 8), 100, 10));
    panel3.setLayout(new BorderLayout());
    panel3.add(labelControl2, res.getString("West"));
    panel3.add(textField1, res.getString("Center"));
    panel4.setLayout(new BorderLayout());
    panel4.add(labelControl3, res.getString("West"));
    //Select semester name
    choiceControl1.addItem(res.getString("Fall_Semester"));
    choiceControl1.addItem(res.getString("Winter_Semester"));
    choiceControl1.addItem(res.getString("Spring_Semester"));
    choiceControl1.addItem(res.getString("Term_1"));
    choiceControl1.addItem(res.getString("Term_2"));
    choiceControl1.addItem(res.getString("Term_3"));
    choiceControl1.addItem(res.getString("Autumn_Term"));
    choiceControl1.addItem(res.getString("Spring_Term"));
    choiceControl1.addItem(res.getString("Winter_Term"));
    // select matches by string, so the default must be spelled exactly as one of the added items.
    choiceControl1.select(res.getString("Autumn_Term"));
    //end of semester name selection
    panel4.add(choiceControl1, res.getString("Center"));
    groupBox1.add(panel3, res.getString("North"));
    groupBox1.add(panel4, res.getString("South"));
    panel5.setLayout(new BorderLayout());
    panel5.add(label3, res.getString("Center"));
    panel5.add(txf2, res.getString("East"));
    panel6.setLayout(new BorderLayout());
    panel6.add(label4, res.getString("Center"));
    panel6.add(txf3, res.getString("East"));
    panel7.setLayout(new BorderLayout());
    panel7.add(label5, res.getString("West"));
    panel7.add(txf9, res.getString("Center"));
    panel8.setLayout(new BorderLayout());
    panel8.add(label6, res.getString("Center"));
    c2.addItem(res.getString("Monday_Friday"));
    c2.addItem(res.getString("Monday_Saturday"));
    c2.addItem(res.getString("Monday_Sunday"));
    c2.addItem("Day 1-Day 5");
    c2.addItem("Day 1-Day 6");
    c2.addItem("Day 1-Day 7");
    c2.select(res.getString("Monday_Friday"));
    panel8.add(c2, res.getString("East"));
    // Later rows use gridy RELATIVE, so the vertical order follows the add order: start date, end
    // date, days of week, holidays, then the table.
    groupBox3.add(panel5, new GridBagConstraints2(0, 0, 1, 1, 1.0, 1.0
    ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 3), 0, 0));
    groupBox3.add(panel6,new GridBagConstraints2(0, GridBagConstraints.RELATIVE, 1, 1, 1.0, 1.0
    ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 3), 0, 0));
    groupBox3.add(panel8,new GridBagConstraints2(0, GridBagConstraints.RELATIVE, 1, 1, 1.0, 1.0
    ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 3), 0, 0));
    groupBox3.add(panel7,  new GridBagConstraints2(0, GridBagConstraints.RELATIVE, 1, 1, 1.0, 1.0
    ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 3), 0, 0));
    table1.setDataSource(eds);
    eds.setNumRows(20);
    eds.setNumColumns(2);
    // Every cell starts as an empty string rather than null, because getPeriodLabels and
    // getBreakIndex call methods on each column-0 value.
    String[][] ss=new String[20][2];
    for(int i=0;i<20;i++){
       for(int j=0;j<2;j++){
	   ss[i][j]="";
	  }
	}
	// Rows 0 to 8 hold a sample day of seven periods and two breaks; rows 9 to 19 stay empty.
	ss[0][0]="Period 1";
    ss[1][0]="Period 2";
    ss[2][0]="Period 3";
    ss[3][0]="Break";
    ss[4][0]="Period 4";
    ss[5][0]="Period 5";
    ss[6][0]="Break";
    ss[7][0]="Period 6";
    ss[8][0]="Period 7";

	ss[0][1]="07.15 - 07.55";
    ss[1][1]="07.55 - 08.35";
    ss[2][1]="08.35 - 09.15";
    // Break rows hold the gap in minutes rather than a range: period 3 ends at 09.15 and period 4
    // starts at 09.40, giving 25; period 5 ends at 11.00 and period 6 starts at 11.10, giving 10.
    ss[3][1]="25";
    ss[4][1]="09.40 - 10.20";
    ss[5][1]="10.20 - 11.00";
    ss[6][1]="10";
    ss[7][1]="11.10 - 11.50";
    ss[8][1]="11.50 - 12.30";
    String[] ss2={"Period Labels 1","Period Labels 2"};
    eds.setColumnLabels(ss2);
    eds.setCells(ss);
    table1.setResizeEven(true);
    table1.setColumnLabelDisplay(true);
    table1.setBackground(-1, -998, Color.yellow);
    table1.setForeground(-1, -998, Color.black);
    table1.setBackground(-997, -997, Color.white);
    table1.setForeground(-997, -997, Color.black);
    table1.setAlignment(-1,-998, 1);
    table1.setPixelHeight(-997, 21);
    table1.setPixelHeight(-1, 21);
    table1.setPixelWidth(0, 120);
    table1.setPixelWidth(1, 120);
    table1.setRowLabelDisplay(false);
    table1.setSelectIncludeLabels(false);
    table1.setVisibleRows(10);
    table1.setMultiline(-997, -997, false);
    table1.setPopupMenuEnabled(true);
    table1.setVisibleColumns(-999);
    groupBox3.add(table1,new GridBagConstraints2(0, GridBagConstraints.RELATIVE, 1, 1, 1.0, 1.0
    ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 3, 0, 3), 0, 0));
    // groupBox3 gets weight 1.0 and fill BOTH, so it takes up the extra space when the frame is
    // resized.
    this.add(groupBox3,new GridBagConstraints2(0, GridBagConstraints.RELATIVE,
    GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1.0, 1.0
    ,GridBagConstraints.CENTER, GridBagConstraints.BOTH,new Insets(0, 3, 0, 3), 330, 100));
    //end of stage two displays
    //stage three displays
    panel2.setLayout(new FlowLayout());
    panel2.add(b1);
    panel2.add(b2);
    panel2.add(b3);
    panel1.setLayout(new BorderLayout());
    panel1.add(status1, res.getString("West"));
    panel1.add(panel2, res.getString("East"));
    this.add(panel1, new GridBagConstraints2(0, GridBagConstraints.RELATIVE,
    GridBagConstraints.RELATIVE, GridBagConstraints.REMAINDER, 0.25, 0.25
    ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 3, 5, 3), 330, 10));
    // end of stage three displays
  }

  public void setNextFrame(EditFrame3 pt){
	nextFrame=pt;
  }

  /**
   * getPeriodLabels and getBreakIndex always read rows 0 to 19 and call methods on column 0, so sk
   * needs at least 20 rows with non-null labels.
   */
  public void setDSource(String[][] sk){
    eds.setCells(sk);
  }

  /**
   * s1 fills the school name, s2 picks the term, st and en fill the start and end dates, and c5
   * picks the week pattern; the holiday field goes back to its placeholder and does not come from
   * a parameter.
   */
  public void setSource(String s1,String s2,String st,String en,String c3,String c4,String c5,String c6,String c7){
    textField1.setText(s1);
    choiceControl1.select(s2);
    txf2.setText(st);
    txf3.setText(en);
    c2.select(c5);
    txf9.setText("00/00/0000");
  }

  /**
   * Centres the frame on the screen. A 550 by 550 frame on a 1024 by 768 screen is placed at (237,
   * 109). Clamping only changes the centring sum, because size is never passed back to setSize.
   */
  public void display(){
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
      Dimension size =this.getSize();
      if (size.height > screenSize.height) {
        size.height = screenSize.height;
      }
      if (size.width > screenSize.width) {
        size.width = screenSize.width;
      }
      this.setLocation((screenSize.width - size.width) / 2,
          (screenSize.height - size.height) / 2);
      this.setVisible(true);
  }

  /**
   * Empty fields fall back to defaults: the school name to a Res2 string, the dates and holidays
   * to fixed strings. The semester and week values are taken as selected.
   */
  public void setData(){
    if(textField1.getText()==null|| textField1.getText().equals(""))
      school=res1.getString("Name_of_School");
    else
      school=textField1.getText();
    semester=choiceControl1.getSelectedItem();
    if(txf2.getText()==null|| txf2.getText().equals(""))
      startDate="01/01/1999";
    else
      startDate=txf2.getText();
    if(txf3.getText()==null|| txf3.getText().equals(""))
      endDate="01/05/"+"1999";
    else
      endDate=txf3.getText();
    if(txf9.getText()==null|| txf9.getText().equals(""))
      hols="00/00/0000";
    else
      hols=txf9.getText();

    week=c2.getSelectedItem();
  }

  public String getSchool(){
	return school;
  }

  public String getSemester(){
	return semester;
  }

  public String getStartDate(){
	return startDate;
  }

  public String getEndDate(){
	return endDate;
  }

  public String getHols(){
	return hols;
  }

  public String getWeek(){
	return week;
  }

  public String getDayS(){
	return dayS;
  }
  public String getDayE(){
	return dayE;
  }

  /**
   * Scans rows 0 to 19 and keeps each row whose label is non-empty and does not contain "break" in
   * any letter case, joining the label and time with a newline. The default table gives seven
   * entries, the first being "Period 1\n07.15 - 07.55"; rows 3 and 6 are skipped.
   */
  public String[] getPeriodLabels(){
	Vector sv=new Vector();
	for(int i=0;i<20;i++){
      String s=(String)eds.getTableDataItem(i,0);
      if(!s.equals("")&& s.toLowerCase().indexOf("break")<0){
	    String w=(String)eds.getTableDataItem(i,1);
	    sv.addElement(s+"\n"+w);
	   }
	}
	int len=sv.size();
	String[] kk=new String[len];
	for(int i=0;i<len;i++){
      kk[i]=(String)sv.elementAt(i);
	}
    return kk;
  }

  /**
   * Unlike the two scanners, this sizes its copy from the data source's current row and column
   * counts instead of a fixed 20.
   */
  public String[][] getDataSource(){
	int xl,yl;
	xl=eds.getNumRows();
	yl=eds.getNumColumns();
	String[][] sx=new String[xl][yl];
	for(int i=0;i<xl;i++){
      for(int j=0;j<yl;j++){
	    sx[i][j]=(String)eds.getTableDataItem(i,j);
	  }
	}
	return sx;
  }

  /**
   * Collects the row numbers whose label contains "break" in any letter case, so "Lunch Break"
   * also counts; the default table gives [3, 6]. Empty rows appear neither here nor in
   * getPeriodLabels.
   */
  public Vector getBreakIndex(){
	Vector sv=new Vector();
	for(int i=0;i<20;i++){
      String s=(String)eds.getTableDataItem(i,0);
		if(s.toLowerCase().indexOf("break")>=0){
	      sv.addElement(new Integer(i));
	    }
	}
	return sv;
  }

  public int getPLength(){
	return plength;
  }

  public boolean checkData(){
  return true;
  }
  int getNoOfPeriods(){
	return 0;
  }

  /**
   * Hover handlers show a resource hint in the status bar on enter and clear it on exit.
   */
  void labelControl2_mouseEntered(MouseEvent e) {
    status1.setText(res.getString("Enter_the_name_of_the"));
  }

  void labelControl2_mouseExited(MouseEvent e) {
    status1.setText("");
  }

  void labelControl3_mouseEntered(MouseEvent e) {
    status1.setText(res.getString("Choose_a_name_you_d"));
  }

  void labelControl3_mouseExited(MouseEvent e) {
    status1.setText("");
  }

  /**
   * The help text is two Res2 strings separated by a dashed line.
   */
  void b3_actionPerformed(ActionEvent e) {
    help.setMessage(res1.getString("Hint_n")+"-----"+"\n"+res1.getString("Move_cursor_over"));
    help.display();
  }

  /**
   * Window events are not passed to the superclass, so window listeners never see them and the
   * close box does nothing; only Next or Cancel hides the frame.
   */
  protected void processWindowEvent(WindowEvent e) {
    if (e.getID() == WindowEvent.WINDOW_CLOSING) {
    }
  }

  /**
   * Both branches do the same work, and the first press also raises currentLife. commitEdit comes
   * first so a cell still being edited reaches eds before the next frame reads the table through
   * the getters.
   */
  void b1_actionPerformed(ActionEvent e) {
if(currentLife>0){
      table1.commitEdit(false);
  	setData();
  	nextFrame.display();
    this.setVisible(false);
    mess.dispose();
}
else{
  table1.commitEdit(false);
  setData();
  nextFrame.display();
  this.setVisible(false);
  mess.dispose();
  currentLife++;
 }
}

  void txf6_textValueChanged(TextEvent e) {
  }

  /**
   * Hides the frame without calling setData, so the getters keep whatever values an earlier Next
   * stored.
   */
  void b2_actionPerformed(ActionEvent e) {
    this.setVisible(false);
  }

  void label3_mouseEntered(MouseEvent e) {
    status1.setText(res.getString("The_date_for_the"));
  }

  void label3_mouseExited(MouseEvent e) {
    status1.setText("");
  }

  void label4_mouseEntered(MouseEvent e) {
    status1.setText(res.getString("The_date_for_the_end"));
  }

  void label4_mouseExited(MouseEvent e) {
    status1.setText("");
  }

  void label5_mouseEntered(MouseEvent e) {
    status1.setText(res.getString("Enter_dates_separated"));
  }

  void label5_mouseExited(MouseEvent e) {
    status1.setText("");
  }

  void label6_mouseEntered(MouseEvent e) {
    status1.setText(res1.getString("Choose_a_five_six_or"));
  }

  void label6_mouseExited(MouseEvent e) {
    status1.setText("");
  }

  void label7_mouseEntered(MouseEvent e) {
    status1.setText(res1.getString("Enter_the_time_in"));
  }

  void label7_mouseExited(MouseEvent e) {
    status1.setText("");
  }

  void label9_mouseEntered(MouseEvent e) {
    status1.setText(res1.getString("Enter_whole_numbers"));
  }

  void label9_mouseExited(MouseEvent e) {
    status1.setText("");
  }

  void label13_mouseEntered(MouseEvent e) {
    status1.setText(res1.getString("Enter_hour_and"));
  }

  void label13_mouseExited(MouseEvent e) {
    status1.setText("");
  }

  void label14_mouseEntered(MouseEvent e) {
    status1.setText(res1.getString("Enter_hour_and"));
  }

  void label14_mouseExited(MouseEvent e) {
    status1.setText("");
  }
}

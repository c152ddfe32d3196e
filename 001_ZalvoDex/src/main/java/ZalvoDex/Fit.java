/*
 * Provides a frame for editing, placing and removing single timetable lessons in the shared period
 * grid, and for refitting lessons automatically. The user picks a lesson in the list and presses
 * Display. That fills the two-row table with the lesson's fields, shows its current and possible
 * positions, and sets ls for a standard lesson or ol and ols for an optional block. FIT, REMOVE
 * and Edit act on that state: readNewLesson parses the table row, formLesson rebuilds the lesson,
 * and fitLesson and removeLesson apply typed day,period pairs to the grid held by al. AutoFit runs
 * fitIt, which calls findSlot repeatedly and displaces blocking lessons through
 * removeBlockingLesson, while FitBlocks rebuilds the grid with optional lessons only. Changes are
 * written back through al and pushed to zf with setAll and updateTable.
 */
package ZalvoDex;

import borland.jbcl.control.BevelPanel;
import borland.jbcl.control.DecoratedFrame;
import borland.jbcl.layout.GridBagConstraints2;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextPane;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.TextEvent;
import java.awt.event.WindowEvent;
import java.util.StringTokenizer;
import java.util.Vector;

import jclass.table3.EditableVectorDataSource;
import jclass.table3.JCCellRange;
import jclass.table3.Table;

/**
 * Besides the grid it edits, the frame keeps the selection state (ls, ol, ols, newless) and three
 * modal dialogs. Methods that need a yes/no answer set jtext, call jmessage.show(), and read
 * jresult as soon as show() returns. Because the dialog is modal, show() returns only after one of
 * the YES, NO or CANCEL handlers has stored its word and disposed the dialog.
 */
public class Fit extends DecoratedFrame {
 
 /**
  * Period grid indexed [day][period], in the same order as Position row and column. It is taken
  * from al when the frame is built and replaced by a new empty grid in fitBlocks. fitLesson,
  * removeLesson and displayPossiblePositions read al.getTCells() at call time instead of this
  * field.
  */
 Period [][] tcells;
 
 //Vector to store lessons being moved around in autofit
 Vector mo = new Vector();
 
 
 /**
  * Timetable data shared with zf. It is null when the frame is opened before any table exists, and
  * the FIT and REMOVE handlers check for that before doing anything.
  */
 AllLessons al;
 /**
  * Starts at -2; in this class only setRoomChoice and getRoomChoice read or write it.
  */
 int roomchoice = -2;
 /**
  * Main frame: it receives al through setAll after grid changes, redraws through updateTable, and
  * has its dirty flag set after fits and removals so the change counts as unsaved.
  */
 Zframe zf;
 /**
  * Set by displayLesson when the chosen lesson's group is standard. FIT, REMOVE, Fix, AutoFit and
  * Delete act on it, and formLesson moves its cells to the rebuilt lesson.
  */
 Lesson ls;//2 lesson objects to store lesson that is retrieved from the lesson list
 /**
  * Set by displayLesson when the chosen lesson is optional, with ols then holding every lesson of
  * the same block. formLesson points it at the rebuilt lesson after replacing the old one.
  */
 Lesson ol;
 /**
  * Room name picked in jmessage3; jbutton5 overwrites it with the list selection when OK is
  * pressed.
  */
 String freeroom = "-dash-";
 
 /**
  * Modal YES/NO/CANCEL dialog showing jtext; the answer lands in jresult.
  */
 JDialog jmessage = new JDialog(this,"message",true);
 /**
  * Modal OK-only dialog showing jtext2; fitIt uses it to list lessons that could not be slotted.
  */
 JDialog jmessage2 = new JDialog(this,"message",true);
 /**
  * Room list shown in jmessage3 beside jtext3; its selected value becomes freeroom when that
  * dialog's OK is pressed.
  */
 JList  jlist  = new JList();
 /**
  * Modal dialog with a text pane, the room list and a single OK button.
  */
 JDialog jmessage3 = new JDialog(this,"message",true);
 JButton  jbutton1 = new JButton("YES");
 JButton  jbutton2 = new JButton("NO");
 JButton  jbutton3 = new JButton("CANCEL");
 JButton  jbutton4 = new JButton("OK");  
 JButton  jbutton5 = new JButton("OK"); 
 JPanel jpanel = new JPanel();
 JPanel  jpanel2 = new JPanel();  
 JPanel  jpanel3 = new JPanel();  
 JPanel  jpanel4 = new JPanel();  
 JLabel jlabel = new JLabel();  
 /**
  * Answer from jmessage. No caller resets it before showing the dialog, so it always holds the
  * answer from the last YES, NO or CANCEL button pressed.
  */
 String jresult = "CANCEL";     
 /**
  * Set to OK by the OK handlers of jmessage2 and jmessage3.
  */
 String jresult2 = "OK";              
 JTextPane jtext = new JTextPane();
 JTextPane jtext2 = new JTextPane();
 JTextPane jtext3 = new JTextPane();
 /**
  * Shared message window. findSlot and fitBlocks rewrite its text as progress while they search,
  * and the handlers reuse it for error messages.
  */
 SMessage mess = new SMessage();
  
 //optional lesson - same lessons tabled in same position
 Vector ols = new Vector();
 /**
  * Set by the FIT and REMOVE handlers just before they call fitLesson or removeLesson. True means
  * act on the block in ols, the list findSameLessons fills in displayLesson and formLesson. False
  * means act on ls alone.
  */
 boolean newless = false;
 Vector currentPositions,newPositions,removePositions;

 BevelPanel bevelPanel1 = new BevelPanel();
 GridBagLayout gridBagLayout1 = new GridBagLayout();
 BorderLayout borderLayout1 = new BorderLayout();
 Label label4 = new Label();
 /**
  * Current Positions field; displayCurrentPositions writes 1-based day,period pairs into it,
  * separated by two spaces.
  */
 TextField textField3 = new TextField(7);
 Label label5 = new Label();
 /**
  * Fit at Positions field, read by fitLesson as whitespace-separated day,period pairs.
  */
 TextField textField4 = new TextField(7);
 Label label6 = new Label();
 /**
  * Remove from Positions field, read by removeLesson in the same pair format as the fit field.
  */
 TextField textField5 = new TextField(7);
 /**
  * Possible Positions field, filled by displayPossiblePositions with every cell that would accept
  * the selected lesson.
  */
 TextField textField6 = new TextField(45);
 Panel panel1 = new Panel();
 Panel panel2 = new Panel();
 Panel panel3 = new Panel();
 Panel panel4 = new Panel();
 Panel panel8 = new Panel();
 Panel panel9 = new Panel();
 /**
  * Lesson list. Each entry is group, subject and teacher joined by commas, and displayLesson,
  * fitLesson and removeLesson split an entry back into those three parts with a StringTokenizer.
  */
 List list1 = new List(2,false);
 Panel panel5 = new Panel();
 Button button1 = new Button();
 Button button2 = new Button();
 Button button3 = new Button();
 Button button4 = new Button();
 Button button5 = new Button();
 Button button6 = new Button();
 Button button7 = new Button();
 Button button8 = new Button();
 Button button9 = new Button();
 Label lab6 = new Label("Choose a lesson from the list: ");
 Label lab7 = new Label("Possible Positions : ");
 Label roolab = new Label("Room ");
 /**
  * Two-row lesson editor: row 0 holds fixed sub-headings under the period columns, and row 1 holds
  * the lesson being shown or edited.
  */
 Table table1 = new Table();
 EditableVectorDataSource eds2 = new EditableVectorDataSource();
 /**
  * Backing array for eds2, 2 rows by 11 columns in the order of the column labels. displayLesson
  * and clear write row 1, readNewLesson reads it back through eds2, and each change is pushed with
  * eds2.setCells.
  */
 String cels[][] = new String[2][11];
 boolean newlesson = false;
 MenuBar menuBar1 = new MenuBar();
 Menu menu1 = new Menu();
 MenuItem menuItem1 = new MenuItem();
 /**
  * Lessons findSlot could not place. fitIt lists them after a run.
  */
 Vector unfitted = new Vector();


 /**
  * Captures the grid, when there is a table, before building the UI. A failure inside jbInit is
  * only printed, and the frame is still created.
  */
 public Fit(AllLessons al,Zframe zf) {
  // The fields are set before jbInit runs, so listeners built there already see this frame's data.
  this.al = al;
  this.zf = zf;
  // With al null there is no grid to copy, and tcells stays null.
  if(al != null)
     tcells = al.getTCells();
  
  try {
    jbInit();
  }
  catch(Exception e) {
    e.printStackTrace();
  }
 }
 
 //Component initialization
 private void jbInit() throws Exception  {
  // Builds the three dialogs, the lesson table, the position fields and the button row. Everything
  // is laid out once here and reused while the frame lives.
  setLayout(borderLayout1);
  setSize(690,320);
  bevelPanel1.setLayout(gridBagLayout1);
  bevelPanel1.setSize(690,300);
  // The dialogs are built once and reused: jmessage holds jtext with YES, NO and CANCEL; jmessage2
  // holds jtext2 with OK; jmessage3 holds jtext3, the room list and OK.
  jmessage.getContentPane().setLayout(new BorderLayout());
  jmessage.getContentPane().add(jtext,"Center");
  jmessage2.getContentPane().setLayout(new BorderLayout());
  jmessage2.getContentPane().add(jtext2,"Center");
  jmessage3.getContentPane().setLayout(new BorderLayout());
  jpanel.setLayout(new FlowLayout());
  jpanel2.setLayout(new FlowLayout());    
  jbutton1.addActionListener(new YesButtonListener());
  jbutton2.addActionListener(new NoButtonListener());
  jbutton3.addActionListener(new CancelButtonListener());
  jbutton4.addActionListener(new OkButtonListener());
  jbutton5.addActionListener(new RoomOkButtonListener());
  jpanel.add(jbutton1);
  jpanel.add(jbutton2);
  jpanel.add(jbutton3);
  jpanel2.add(jbutton4);
  jpanel3.setLayout(new GridBagLayout());
  jpanel4.setLayout(new FlowLayout());
  jlist.setVisibleRowCount(2);
  jlist.setSize(50,60);
  jpanel3.add(jtext3,new GridBagConstraints2(0, 0, 1, 1, .6,1.6
                   ,GridBagConstraints.WEST,GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));   
  jpanel3.add(jlist,new GridBagConstraints2(GridBagConstraints.RELATIVE, 0, 1, 1, .6,1.6
                   ,GridBagConstraints.WEST,GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
  jpanel4.add(jbutton5);
  jmessage.getContentPane().add(jpanel,"South");
  jmessage.setSize(300, 200);
  jmessage2.getContentPane().add(jpanel2,"South");
  jmessage2.setSize(300, 200);
  jmessage3.getContentPane().add(jpanel3,"Center");
  jmessage3.getContentPane().add(jpanel4,"South");
  jmessage3.setSize(300, 200);
  // Centres jmessage and jmessage3 on the screen from its size: for a 1024x768 screen and a
  // 300x200 dialog, the corner goes to (362, 284). jmessage2 is sized but not positioned here.
  Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
  Dimension framesize = jmessage.getSize();
  jmessage.setLocation((d.width-framesize.width)/2,(d.height-framesize.height)/2);
  Dimension framesize2 = jmessage3.getSize();
  jmessage3.setLocation((d.width-framesize2.width)/2,(d.height-framesize2.height)/2);
  // Each method shown here that opens jmessage sets jtext first, so this starting text is replaced
  // before the dialog is seen.
  jtext.setText("I hoope this will wrap automatically so that I don't have to do anything else after this");
  setTitle("SchoolMason-  Lesson FIT Editor");      
  label4.setText("Current Positions:");
  textField3.setColumns(45);
  textField3.addMouseListener(new CurrentPositionsMouseListener(this));
  textField3.addKeyListener(new CurrentPositionsKeyListener(this));   
  label5.setText("Fit at Positions:");
  textField4.setColumns(45);
  label6.setText("Remove from Positions:");
  textField5.setColumns(45);
  button1.setLabel("FIT");
  button1.addActionListener(new FitButtonListener());
  button2.setLabel("Clear");
  button2.addActionListener(new ClearButtonListener());
  button3.setLabel("DONE");
  button3.addActionListener(new DoneButtonListener());  
  button4.setLabel("Fix");
  button5.setLabel("REMOVE");
  button5.addActionListener(new RemoveButtonListener());
  button6.setLabel("Display");
  button4.addActionListener(new FixButtonListener());
  button7.setLabel("AutoFit");
  button7.addActionListener(new AutoFitButtonListener());  
  button8.setLabel("FitBlocks");
  button8.addActionListener(new FitBlocksButtonListener()); 
  button9.setLabel("Edit");
  button9.addActionListener(new EditButtonListener());   
  // The data source shape, 2 rows by 11 columns, must match cels and clabels, or setCells and
  // setColumnLabels would not line up with the columns.
  table1.setDataSource(eds2);
  eds2.setNumRows(2);
  eds2.setNumColumns(11);
  	// Row 0 gets s, d and t under columns 6, 7 and 8, the three columns that share the Number of
  	// Periods heading: singles, periods in doubles and periods in triples, as readNewLesson reads
  	// them. Every other cell starts as an empty string.
  	for (int i=0; i < 2; i++) {
			for (int j=0; j < 11; j++) {
              
				if (i == 0) {
        			switch(j) {
        				case 0: cels[i][j] = ""; 
        				break;
        				case 1: cels[i][j] = ""; 
        				break;
        				case 2: cels[i][j] = ""; 
        				break;
        				case 3: cels[i][j] = ""; 
        				break;
        				case 4: cels[i][j] = ""; 
        				break;
        				case 5: cels[i][j] = ""; 
        				break;
        				case 6: cels[i][j] = "s";break;
        				case 7: cels[i][j] = "d";break;
        				case 8: cels[i][j] = "t";break;
        				case 9: cels[i][j] = "";break;
        				case 10: cels[i][j] = "";
        		        }
        		        }
        		        else
        			   	{
              				cels[i][j] = ""; 
      			   	}
      		      }  
	   		}
  // Column labels in the order readNewLesson reads row 1: teacher, groups, year, subject, type,
  // block name, the three period counts, excluded periods and room.
  String clabels[] = new String[11];
  clabels[0] = "Teacher";
  clabels[1] = "Groups";
  clabels[2] = "Year";
  clabels[3] = "Subject";
  clabels[4] = "Type";
  clabels[5] = "Block\nName";
  clabels[6] = "Number of\nPeriods";
  clabels[7] = "";
  clabels[8] = "";
  clabels[9] = "Excl.\nperiods";
  clabels[10] = "Room";
  eds2.setColumnLabels(clabels);
  eds2.setCells(cels);
  table1.setResizeEven(true);
  table1.setColumnLabelDisplay(true);
  table1.setBackground(-1,-998,Color.blue);
  table1.setForeground(-1,-998,Color.white);
  table1.setBackground(-997,-997,Color.white);
  table1.setForeground(-997,-997,Color.black);
  table1.setAlignment(-1,-998,1);
  table1.setBackground(0,-998,Color.magenta);
  table1.setForeground(0,-998,Color.white);
  table1.setCellBorderWidth(1);
  table1.setPixelHeight(1,40);
  table1.setPixelHeight(0,20);
  table1.setPixelHeight(-1,35);
  table1.setPixelWidth(0,90);
  table1.setPixelWidth(1,90);
  table1.setPixelWidth(2,40);
  table1.setPixelWidth(3,85);
  table1.setPixelWidth(4,40);
  table1.setPixelWidth(5,40);
  table1.setPixelWidth(6,30);
  table1.setPixelWidth(7,30);
  table1.setPixelWidth(8,30);
  table1.setPixelWidth(9,60);
  table1.setPixelWidth(10,60);
  table1.setRowLabelDisplay(false);
  table1.setSelectIncludeLabels(false);
  // The span joins the label cells of columns 6 to 8, so the three period counts share one
  // heading.
  Vector spans = new Vector();
  menu1.setLabel("Edit");
  menuItem1.setLabel("Delete");
  menuItem1.addActionListener(new DeleteMenuItemListener());  
  button6.addActionListener(new DisplayButtonListener());
  spans.addElement(new JCCellRange(-1, 6, -1, 8));
	table1.setSpans(spans);
	// Row 0 stays in view as the frozen row, keeping the s, d and t sub-headings above the
	// editable row.
	table1.setFrozenRows(1);	
	table1.setEditable(0,-998,false);
	table1.setVisibleRows(2);
	table1.setMultiline(-997,-997,false);
	table1.setPopupMenuEnabled(true);
	table1.setVisibleColumns(-999);
  // The bevel panel stacks its parts in a grid bag: the list with its label and Display button,
  // the Edit button beside it, then the table, the current, possible, fit and remove position
  // rows, and the button row.
  add(bevelPanel1,"Center");
  panel1.setLayout(new BorderLayout());
  panel2.setLayout(new BorderLayout());
  panel3.setLayout(new BorderLayout());
  panel4.setLayout(new FlowLayout());
  panel9.setLayout(new BorderLayout());
  panel1.add("West",label4);
  panel1.add("Center",textField3);
  panel2.add("West",label5);
  panel2.add("Center",textField4);
  panel3.add("West",label6);
  panel3.add("Center",textField5);
  panel9.add("West",lab7);
  panel9.add("Center",textField6);
  // Button row order: FitBlocks, AutoFit, FIT, REMOVE, Clear, DONE, Fix.
  panel4.add(button8);
  panel4.add(button7);
  panel4.add(button1);
  panel4.add(button5);
  panel4.add(button2);
  panel4.add(button3);
  panel4.add(button4);
  panel5.setLayout(new BorderLayout());
  panel5.add("Center",list1);
  panel5.add("West",lab6);
  panel5.add("East",button6);
  list1.setSize(300,50);
  bevelPanel1.add(panel5,new GridBagConstraints2(0, 0, 1, 1, 1.0, 1.0
                   ,GridBagConstraints.CENTER,GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0)); 
  bevelPanel1.add(table1,new GridBagConstraints2(0, GridBagConstraints.RELATIVE, 1, 1, 1.0, 1.0
                   ,GridBagConstraints.CENTER,GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
  bevelPanel1.add(button9,new GridBagConstraints2(GridBagConstraints.RELATIVE, 0, 1, 1, 1.0, 1.0
                   ,GridBagConstraints.CENTER,GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));                                             
  bevelPanel1.add(panel1,new GridBagConstraints2(0, GridBagConstraints.RELATIVE, 1, 1, 1.0, 1.0
                   ,GridBagConstraints.CENTER,GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
  bevelPanel1.add(panel9,new GridBagConstraints2(0, GridBagConstraints.RELATIVE, 1, 1, 1.0, 1.0
                   ,GridBagConstraints.CENTER,GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));                  
  bevelPanel1.add(panel2,new GridBagConstraints2(0, GridBagConstraints.RELATIVE, 1, 1, 1.0, 1.0
                   ,GridBagConstraints.CENTER,GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
   bevelPanel1.add(panel3,new GridBagConstraints2(0, GridBagConstraints.RELATIVE, 1, 1, 1.0, 1.0
                   ,GridBagConstraints.CENTER,GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));  
   bevelPanel1.add(panel4,new GridBagConstraints2(0, GridBagConstraints.RELATIVE, 1, 1, 1.0, 1.0
                   ,GridBagConstraints.CENTER,GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0)); 
  // The Edit menu's Delete item goes to menuItem1_actionPerformed, which deletes the selected
  // lesson after asking.
  menuBar1.add(menu1);
  menu1.add(menuItem1);
  setMenuBar(menuBar1);                  
 }
 
/**
 * The YES, NO and CANCEL listeners of jmessage forward to handlers that store the answer in
 * jresult and close the dialog.
 */
class YesButtonListener implements ActionListener {
	public void actionPerformed(ActionEvent e) {
		jbutton1_actionPerformed(e);
	}
} 
 
 class NoButtonListener implements ActionListener {
	public void actionPerformed(ActionEvent e) {
		jbutton2_actionPerformed(e);
	}
}

 class CancelButtonListener implements ActionListener {
	public void actionPerformed(ActionEvent e) {
		jbutton3_actionPerformed(e);
	}
}

 class OkButtonListener implements ActionListener {
	public void actionPerformed(ActionEvent e) {
		jbutton4_actionPerformed(e);
	}
}


 /**
  * OK in jmessage3 records the chosen room as well as closing the dialog.
  */
 class RoomOkButtonListener implements ActionListener {
	public void actionPerformed(ActionEvent e) {
		jbutton5_actionPerformed(e);
	}
} 
 
  /**
   * Static listener that reaches the frame through the owner passed to its constructor rather than
   * through an enclosing instance.
   */
  static class CurrentPositionsMouseListener extends MouseAdapter {
   final Fit owner;
   public void mouseClicked(MouseEvent g) {
        owner.textField3_mouseClicked(g);
   }
   CurrentPositionsMouseListener(Fit fit) {
    owner = fit;
   }
}  

static class CurrentPositionsKeyListener extends KeyAdapter {
   final Fit owner;
   public void keyPressed(KeyEvent g) {
        owner.textField3_keyPressed(g);
   }
   CurrentPositionsKeyListener(Fit fit) {
    owner = fit;
   }
}

/**
 * FIT, Clear, DONE, REMOVE, Fix, AutoFit, FitBlocks, Edit, Delete and Display each forward to a
 * buttonN, menuItem1 or jbuttonN handler method of the frame.
 */
class FitButtonListener implements ActionListener {
	public void actionPerformed(ActionEvent e) {
		button1_actionPerformed(e);
	}
}
class ClearButtonListener implements ActionListener {
	public void actionPerformed(ActionEvent e) {
		button2_actionPerformed(e);
	}
} 
 
 
 class DoneButtonListener implements ActionListener {
	public void actionPerformed(ActionEvent e) {
		button3_actionPerformed(e);
	}
}
 
 
 class RemoveButtonListener implements ActionListener {
	public void actionPerformed(ActionEvent e) {
		button5_actionPerformed(e);
	}
}
 
 
  class FixButtonListener implements ActionListener {
	public void actionPerformed(ActionEvent e) {
		button4_actionPerformed(e); 
	}
}

class AutoFitButtonListener implements ActionListener {
	public void actionPerformed(ActionEvent e) {
		button7_actionPerformed(e); 
	}
}

class FitBlocksButtonListener implements ActionListener {
	public void actionPerformed(ActionEvent e) {
		button8_actionPerformed(e); 
	}
}

class EditButtonListener implements ActionListener {
	public void actionPerformed(ActionEvent e) {
		button9_actionPerformed(e); 
	}
}
 
 
 class DeleteMenuItemListener implements ActionListener {
	public void actionPerformed(ActionEvent e) {
		menuItem1_actionPerformed(e);
	}
 
 }
 
class DisplayButtonListener implements ActionListener {
	public void actionPerformed(ActionEvent e) {
		button6_actionPerformed(e); 
	}
} 
 
 /**
  * Reads row 1 of the table into lesson fields. It stops at the first bad number after showing a
  * message. It calls formLesson only when every required field is present. On a successful
  * replacement deleteLesson hides the frame and opens a new Fit in its place.
  */
 public void readNewLesson() {
      // Boxed values stay null when their cell is empty. The final check uses that null to spot a
      // missing field without a message.
      Integer inYear = null,inNoOfPeriods = null,inDouble = null,inTriple = null;
      Vector inGroups = new Vector();
      String inTeacher=null,inSubject = null,inType = null,inBlocksubject = null,inRoom=null;
      // Excluded periods are collected as Integers; the vector starts with room for 7 and grows by
      // one.
      Vector inXlus = new Vector(7,1);      
      String token,token1,token2,token3,token4,token5,token6,token7,token8,token9,token10,token11;
      StringTokenizer st; 
       // Column 0 is the teacher; the name is trimmed only when it is non-empty, and an empty name
       // stays as an empty string.
       token = (String)eds2.getTableDataItem(1,0);  
       inTeacher = token;
       if(token != null && !token.equals(""))
              inTeacher = token.trim();
       token1 = (String)eds2.getTableDataItem(1,1);
      
       // Groups are split on commas and line breaks and each part is trimmed, so "7A, 7B" gives 7A
       // and 7B.
       if(!token1.equals("") && token1!=null) {
         st = new StringTokenizer(token1,",\n\t\r",false);     
         while(st.hasMoreTokens()) {
            
            inGroups.addElement(st.nextToken().trim());  
         }   
       }
       token2 = (String)eds2.getTableDataItem(1,2);
           
        // The year cell is parsed without trimming: "7" gives 7, but " 7" raises
        // NumberFormatException and ends the edit with the digits message.
        if(!token2.equals("") && token2 != null)
            try {
               inYear = new Integer(Integer.parseInt(token2));
            }
            catch(NumberFormatException ee) {
                mess.setMessage("Only digits allowed in year field");
                mess.display();
                return;
            }
        token3 = (String)eds2.getTableDataItem(1,3);
        inSubject = token3;
       if(token3 != null && !token3.equals(""))
           inSubject = token3.trim();
       token4 = (String)eds2.getTableDataItem(1,4);
       inType = token4;
      if(token4 != null && !token4.equals(""))
           inType = token4.trim(); 
             
      // The type must be exactly o (optional) or s (standard) after trimming. Anything else,
      // including an empty cell, shows a message and stops.
      if((inType.equals("o") || (inType.equals("s")))==false)  {    
           mess.setMessage("only 'o' or 's' allowed in stype column");
           mess.display();
           return;
      }  
     token5 = (String)eds2.getTableDataItem(1,5);
     inBlocksubject = token5;
     if(token5 != null && !token5.equals(""))
         inBlocksubject = token5.trim();
      // The three period counts are trimmed before parsing, so " 2 " reads as 2. Columns 7 and 8
      // hold periods, not lessons: 4 in column 7 means two doubles.
      token6 = ((String)eds2.getTableDataItem(1,6)).trim(); 
      if(!token6.equals("") && token6 != null) {
           try {
               inNoOfPeriods = new Integer(Integer.parseInt(token6));
            }
            catch(NumberFormatException ee) {
                mess.setMessage("Only digits allowed in No of periods column");
                mess.display();
                return; 
            }
       }
      token7 = ((String)eds2.getTableDataItem(1,7)).trim(); 
      if(!token7.equals("") && token7 != null) {
          try {
               inDouble = new Integer(Integer.parseInt(token7));
          }
          catch(NumberFormatException ee) {
                mess.setMessage("Only digits allowed in No of periods column");
                mess.display();
                return; 
          
          }
      }   

       token8 = ((String)eds2.getTableDataItem(1,8)).trim();
      if(!token8.equals("") && token8 != null) {
         try {
               inTriple = new Integer(Integer.parseInt(token8));
         }
         catch(NumberFormatException ee) {
                mess.setMessage("Only digits allowed in No of periods column");
                mess.display();
                return; 
         }  
      }
      // Exclusions are split on commas and line breaks but not spaces or trimmed, so "3,5" gives 3
      // and 5 while "3, 5" fails on " 5". The first bad token ends the edit.
      token9 = (String)eds2.getTableDataItem(1,9);
      token10 = token9.trim();
      if(!token10.equals("") && token10 != null) {
          st = new StringTokenizer(token10,",\n\t\r",false); 
          Integer q;    
          while(st.hasMoreTokens()) {
           try {   
               q = new Integer(Integer.parseInt(st.nextToken())); 
            }
            catch(NumberFormatException ee) {
                mess.setMessage("Only digits allowed in Exclude periods column");
                mess.display();
                return; 
            }
            inXlus.addElement(q); 
          }        
       }
      // The room is the only field allowed to stay empty. formLesson then builds a room named
      // after the group.
      token11 = (String)eds2.getTableDataItem(1,10);
      inRoom = token11;
      if(token11 != null && !token11.equals(""))
         inRoom = token11.trim();  
      // A missing required field ends the edit with no message. The exclusions list must hold at
      // least one number; displayLesson writes "0" when a lesson has none, so a row shown by
      // Display passes this check.
      if(inYear == null ||inType == null || inGroups.isEmpty() || inSubject==null || 
                                      inTeacher == null|| inXlus.isEmpty()|| inNoOfPeriods == null||
                                             inDouble == null||inTriple == null|| inBlocksubject == null)   
           ;  
      else
            formLesson(inTeacher,inGroups,inYear,inSubject,inType,inBlocksubject,inNoOfPeriods,
                                                          inDouble,inTriple,inXlus,inRoom);
  }
  
 /**
  * Builds the replacement lesson from the parsed fields and registers its groups, teacher and room
  * with al. It then moves the new lesson into each grid cell the old lesson occupied (ol for a
  * block, else ls) and deletes the old lesson. noOfPeriods is the total of the three counts, while
  * types holds counts of each kind. For example, singles 2, double periods 4 and triple periods 3
  * give a total of 9 and types {2, 2, 1}. With neither ol nor ls set, the lesson is built but
  * never added to al.
  */
 public void formLesson(String inTeacher,Vector inGroups, Integer inYear,String inSubject, 
                  String inType,String inBlocksubject,Integer inNoOfPeriods,Integer inDouble,
                                                       Integer inTriple,Vector inXlus,String inRoom) {
    Lesson lf;
    String inTeacher1 = inTeacher;
    Vector inGroups1 = inGroups;
    Integer inYear1 = inYear;
    String inSubject1 = inSubject;
    String inType1 = inType;
    String inBlocksubject1 = inBlocksubject;
    int inNoOfPeriods1 = inNoOfPeriods.intValue();
    int inDouble1 =  inDouble.intValue();
    int inTriple1 = inTriple.intValue();
    Vector inXlus1 = inXlus;
    int noOfPeriods = inNoOfPeriods1+inDouble1+inTriple1;
    Group g;
    Teacher t;
    Room r;
    String inRoom1 = inRoom;
    //prepare the types array: singles, doubles, triples
    int [] types = new int [3];
    types[0] = inNoOfPeriods1;
    types[1] = inDouble1/2;
    types[2] = inTriple1/3; 
    //if lesson is optional, include all groups in the block
      if(inType1.equals("o")) {
      
           // For an optional lesson, each listed group gets its own standard Group carrying the
           // subject. One block group is then named from the joined names and the block name in
           // brackets: 7A and 7B with block X give "7A7B(X)". displayLesson reads X back from
           // between the brackets.
           Vector gl = new Vector();
           StringBuffer sb = new StringBuffer();
          for(int j=0;j<inGroups1.size();j++) {  
            String str1 = (String) inGroups1.elementAt(j);
            g = new Group(str1,"standard",inYear1.intValue());
            g.addSubject(inSubject1);
            al.addGroup(g); 
            gl.addElement(str1);
            //concatenate first
            sb.append(str1);  
          }     
         sb.append("(" + inBlocksubject1 + ")");
         
         g = new Group (sb.toString(),"optional",inYear1.intValue());
         g.addSubject(inSubject1);
         al.addGroup(g); 
         t = new Teacher(inTeacher1);
         t.addSubject(inSubject1);
         al.addTeacher(t);
         r = null;
         // With no room given, the room name is "r" followed by the string form of the block Group
         // g.
         if(inRoom1 == null || inRoom1.equals("")) {
            r = new Room("r" + g,"standard","none");
         }
         else {
            r = new Room(inRoom1,"standard","none");
         }
         al.setRoom(r);
         lf = new Lesson(inSubject1,t,g,r);
         lf.setNoOfLsPerWk(noOfPeriods); 
         lf.setExclPeriods(inXlus1);
         lf.setType(types);
         lf.setBlockedGroups(gl); 
         
         // Editing a block: in each cell of ol's positions, ol is removed and lf is added. Only
         // the cells that accept lf are recorded as its positions and tabled, and each acceptance
         // is saved to al and zf at once.
         if(ol != null) {
           Vector vecpos = ol.getPosition();
           if(!vecpos.isEmpty()) { 
               Position p;
               //update the period cell and timetable
               for(int h = 0;h<vecpos.size();h++) {
                    p = (Position)vecpos.elementAt(h);
                  
                    //remove old lesson where it was tabled 
                     tcells[p.getRow()][p.getColumn()].removeLesson(ol);
                     if( tcells[p.getRow()][p.getColumn()].addLesson(lf)) {
                       lf.setPosition(new Position(p.getRow(),p.getColumn()));
                       lf.setTabled();
                       al.addLesson(lf);
                       zf.setAll(al);
                      }
               }
             
            }
            ol.clearPosition();//its cells now hold lf, which deleteLesson would take out as isEqual
            deleteLesson(ol);
            al.addLesson(lf);
            
            zf.setAll(al);
            // ols is refilled from the new lesson and ol points at it, so the block state
            // describes the rebuilt lesson rather than the deleted one.
            ols =  al.findSameLessons(lf);    
            ol = lf;  
            zf.updateTable(); 
            displayList();
         }
         else if(ls != null) {
             // A standard lesson rebuilt as optional follows the same cell-by-cell move from ls's
             // positions before ls is deleted.
             Vector vecpos = ls.getPosition();
             if(!vecpos.isEmpty()) { 
               Position p;
               //update the period cell and timetable
               for(int h = 0;h<vecpos.size();h++) {
                    p = (Position)vecpos.elementAt(h);
                     tcells[p.getRow()][p.getColumn()].removeLesson(ls);
                     if( tcells[p.getRow()][p.getColumn()].addLesson(lf)) {
                      lf.setPosition(new Position(p.getRow(),p.getColumn()));
                      lf.setTabled();
                      al.addLesson(lf);
                      zf.setAll(al); 
                     }   
               }
            }
            deleteLesson(ls);
            al.addLesson(lf);
            ols =  al.findSameLessons(lf);
            ol = lf;
           zf.updateTable(); 
            displayList();
         }
      }//end if optional
      else {
      // A standard lesson with several groups becomes one lesson per group. All of them share the
      // same teacher, types and excluded periods. An empty room field gives a room named "r" plus
      // that group's name, for example "r7A". The old lesson is deleted, and this window replaced,
      // with the first group only.
      for(int j=0;j<inGroups1.size();j++) {
            
            String str1 = (String) inGroups1.elementAt(j);
            Group g1 = new Group(str1,"standard",inYear1.intValue());
            g1.addSubject(inSubject1); 
            al.addGroup(g1); 
            t = new Teacher(inTeacher1);
            t.addSubject(inSubject1);
            al.addTeacher(t);
            r = null;
         if(inRoom1 == null || inRoom1.equals("")) {
            r = new Room("r" + str1,"standard","none");
         }
         else {
            r = new Room(inRoom1,"standard","none");
            
         }
         al.setRoom(r);
         lf = new Lesson(inSubject1,t,g1,r);
         lf.setNoOfLsPerWk(noOfPeriods); 
         lf.setExclPeriods(inXlus1);
         lf.setType(types);    
            // Each group's new lesson is offered the old lesson's cells in turn: the old lesson is
            // removed from each cell first, and the new one is recorded only where the cell
            // accepts it.
            if(ol != null) {
               Vector vecpos = ol.getPosition();
               if(!vecpos.isEmpty() ) {
                   Position p;
                   //update the period cell and timetable
                   for(int h = 0;h<vecpos.size();h++) {
                       p = (Position)vecpos.elementAt(h);
                       //remove old lesson where it was tabled 
                       tcells[p.getRow()][p.getColumn()].removeLesson(ol);
                       if( tcells[p.getRow()][p.getColumn()].addLesson(lf)) {
                          lf.setPosition(new Position(p.getRow(),p.getColumn()));
                          lf.setTabled();
                          al.addLesson(lf);  
                          zf.setAll(al);    
                        }
                    }
                }                
                if(j == 0)
                   deleteLesson(ol);
                al.addLesson(lf);
                zf.updateTable();
                displayList();              
            }
            else if(ls != null) {
                  Vector vecpos = ls.getPosition();
                  if(!vecpos.isEmpty()) {
                    Position p;
                    //update the period cell and timetable
                 for(int h = 0;h<vecpos.size();h++) {
                    p = (Position)vecpos.elementAt(h);
                     tcells[p.getRow()][p.getColumn()].removeLesson(ls);
                     if( tcells[p.getRow()][p.getColumn()].addLesson(lf)) {
                       lf.setPosition(new Position(p.getRow(),p.getColumn()));
                       lf.setTabled();
                       al.addLesson(lf);
                       zf.setAll(al);             
                     } 
                   }            
               } 
               ls.clearPosition();
               if(j == 0)
                  deleteLesson(ls);
                 al.addLesson(lf);
                 zf.setAll(al);
                 zf.updateTable(); 
                 displayList(); 
            }
          }
      }
  
 }
  
 /**
  * Fits at the pairs typed in "Fit at Positions", separated by whitespace. For example, "1,3 2,5"
  * means day 1 period 3 and day 2 period 5. A pair outside 1..weekdays or 1..periods is skipped
  * without being reported. Bad digits abort with a message; a number without its pair, or an
  * empty field, aborts without one. False is returned only for those.
  */
 public boolean fitLesson() {  
       Vector failed = new Vector();
       boolean ffailed = false;
       // A null grid means no timetable has been built yet, so nothing can be fitted.
       Period[][] mcel = al.getTCells();
       if(mcel == null) {
           mess.setMessage("You should run through the wizard at least once to construct the table");
           mess.display();
           return false;
       }
       String str = textField4.getText();
       if(str != null && !str.equals("")) {        
           StringTokenizer st = new StringTokenizer(str); 
           
           String str1,str2;
           int index1=0,index2=0;
           boolean fulloptional = false,lessonoptional = false;
           
           // With a block loaded, one question decides for all the pairs. YES fits every lesson in
           // ols and NO fits only the lesson chosen in the list. CANCEL sets neither flag, so
           // block pairs are passed over without a failure.
           if(!ols.isEmpty()) { 
           jtext.setText("Fit the entire block? OR this lesson only?\n YES = fit the block  NO = fit the lesson only");
            jmessage.show(); 
            if(jresult.equals("YES"))
               fulloptional = true;
            else if(jresult.equals("NO")) 
               lessonoptional = true;
          }   
              
           // Outer tokens split on whitespace and inner tokens on commas: "1,3 2,5" gives (1,3)
           // then (2,5). "1,3,2,5" is also read as two pairs, because the inner loop keeps taking
           // two numbers at a time.
           while(st.hasMoreTokens()) {
                 
                 StringTokenizer st2 = new StringTokenizer(st.nextToken(),","); 
                 
                 while(st2.hasMoreTokens()) {                  
                      str1 = st2.nextToken(); 
                      str2 = null;
                      if(st2.hasMoreTokens())
                         str2 = st2.nextToken(); 
                      // An odd count such as "1,3,2" returns false only on reaching the lone 2,
                      // after the pair (1,3) has already been fitted.
                      if(str1 == null || str2 == null)
                            return false; 
                     
                      try {
                           index1 = Integer.parseInt(str1);
                           index2 = Integer.parseInt(str2);  
                           
                           // Pairs are 1-based, day then period. With 5 days and 8 period labels,
                           // "6,1" and "1,9" are ignored without a failure, and "5,8" goes to
                           // mcel[4][7].
                           if(index1 <= 0 || index1 >= al.getNoOfWeekdays()+1 || index2 <= 0 || index2 >= al.getPeriodLabels().length+1)
                                ;    
                           else {
                              if(newless) {
                                  
                                 if(!ols.isEmpty()) {
                                      if(fulloptional) {
                                            
                                           Lesson tl;                            
                                           for(int j=0;j<ols.size();j++) {           
                                               tl = (Lesson)ols.elementAt(j);
                                               // Each block lesson that the cell accepts is tabled,
                                               // given the 0-based position and saved back to al
                                               // and zf. Each refusal adds the 1-based pair to
                                               // failed, so one cell can be listed once per lesson
                                               // that failed there.
                                               if(mcel[index1-1][index2-1].addLesson(tl)) {
                                                  tl.setTabled();
                                                  tl.setPosition(new Position(index1-1,index2-1));
                                                  al.addLesson(tl);
                                                  al.setPeriodCells(mcel);
                                                  zf.setAll(al);
                                                }
                                               else {
                                                //keep track and add failed position to a vector
                                                failed.addElement(new Position(index1,index2));
                                                ffailed = true;
                                                
                                               }
                                           }
                                     }
                                      else if(lessonoptional) { 
                                               
                                       // Finds the block lesson whose group, subject and teacher
                                       // match the selected list entry; if several match, the last
                                       // one wins.
                                       StringTokenizer st3 =  new StringTokenizer(list1.getSelectedItem(),",");
                                       String groupName = null,subject = null,teacherName = null;
                                       if(st3.hasMoreTokens())
                                           groupName = st3.nextToken();
                                       if(st3.hasMoreTokens())
                                           subject = st3.nextToken();
                                       if(st3.hasMoreTokens())
                                            teacherName = st3.nextToken();
                                                
                                       Lesson tl2 = null;
                                       Lesson tl5= null;                            
                                       for(int j=0;j<ols.size();j++) {           
                                               tl2 = (Lesson)ols.elementAt(j);
                                               if(tl2.getGroup().getName().equals(groupName) &&
                                                   tl2.getSubject().equals(subject) && tl2.getTeacher().getName().equals(teacherName)) {
                                               tl5 = tl2; 
                                                
                                               }
                                          } 
                                          if(mcel[index1-1][index2-1].addLesson(tl5)) {
                                                  tl5.setTabled();
                                                  tl5.setPosition(new Position(index1-1,index2-1));
                                                  al.addLesson(tl5);
                                                  al.setPeriodCells(mcel);
                                                  zf.setAll(al);
                                          }
                                          else {
                                                   // A refused add for which checkFullDuplicate returns
                                                   // 0 or more is a duplicate, and the user is offered
                                                   // a replace. YES removes the copy and adds the
                                                   // lesson again. Any other answer leaves the cell
                                                   // alone and records no failure.
                                                   if(mcel[index1-1][index2-1].checkFullDuplicate(tl5) >= 0) {
                                                      jtext.setText("Lesson already tabled in this period.Replace lesson?");
                                                      jmessage.show();
                                                      if(jresult.equals("YES")) {
                                                            if(mcel[index1-1][index2-1].removeLesson(tl5))
                                                               ;
                                                           if(mcel[index1-1][index2-1].addLesson(tl5)) {
                                                                tl5.setTabled();
                                                                tl5.setPosition(new Position(index1-1,index2-1));
                                                                al.addLesson(tl5);
                                                                al.setPeriodCells(mcel);
                                                                zf.setAll(al);
                                                           }
                                                           else {
                                                              failed.addElement(new Position(index1,index2));
                                                              ffailed = true;
                                                           }
                                                      }
                                          }
                                          else {
                                                failed.addElement(new Position(index1,index2));
                                                ffailed = true;
                                          }
                                     }                              
                               }
                             }
                           }  
                           else {
                                 // Standard lesson path: ls goes straight into the cell, and a
                                 // refusal is recorded as a failure.
                                 if(mcel[index1-1][index2-1].addLesson(ls)) {
                                        ls.setTabled();
                                        ls.setPosition(new Position(index1-1,index2-1));
                                        al.addLesson(ls);
                                        al.setPeriodCells(mcel);
                                        zf.setAll(al);
                                 }
                                 else {
                                       failed.addElement(new Position(index1,index2));
                                       ffailed = true;
                                 }
                           }
                      }       
                   } 
                   catch(NumberFormatException ee) {
                        SMessage mess = new SMessage();
                        mess.setMessage("Only digits must be entered in the position fields");
                        mess.display();
                        return false;
                  }
               
                 }//end while
              }//end while
            }
            else
               return false;
            // The report lists 1-based pairs joined by two spaces, for example "Not fitted at:1,3
            // 2,5due to clashes". The frame is brought to the front before the message shows.
            if(ffailed) {
                if(! failed.isEmpty()) {
                     StringBuffer sb = new StringBuffer(); 
                     for(int j=0;j<failed.size();j++) {
                          Position p = (Position)failed.elementAt(j);  
                           if(j>0 && j<failed.size())
                                 sb.append("  ");
                            sb.append(p.getRow() + "," + p.getColumn());
                     }
                    SMessage me = new SMessage();
                    me.setMessage("Not fitted at:" + sb + "due to clashes");
                    // Marks the timetable as changed even when only some pairs were fitted, since
                    // those fits are already saved.
                    zf.dirty = true;
                    zf.updateTable();
                    this.toFront();
                    me.display();
                 }
            }
           else {
                 SMessage mes = new SMessage();
                 mes.setMessage("Fitted at all positions, see table");
                 mes.display();
                 zf.dirty = true;
                 zf.updateTable();
                 mes.dispose();
                 this.toFront();
            }
             // True also when some pairs failed. False is kept for a missing grid, bad digits, a
             // lone number or an empty field.
             return true;  
         } 
         
         /**
          * Mirrors fitLesson for the Remove from Positions field, with the same pair syntax and
          * the same block question. Each named lesson is taken out of the cell, its tabled count
          * is lowered by one and that position is cleared. Unlike fitLesson, an out-of-range pair
          * counts as a failure here.
          */
         public boolean removeLesson() {
          boolean ffailed = false;
          if(al == null) {
            SMessage mes = new SMessage();
            mes.setMessage("Please run the TimeTabling Wizard first");
            mes.display();
          }  
          else {
              Period[][] mcel = al.getTCells();
              String str = textField5.getText();
              if(str != null && !str.equals("")) {    
                  StringTokenizer st = new StringTokenizer(str);  
                  String str1,str2;
                  int index1=0,index2=0; 
                  boolean fulloptional = false,lessonoptional = false;     
                  if(!ols.isEmpty()) { 
                   jtext.setText("Remove the entire block? OR this lesson only? YES = remove the block  NO = remove the lesson only");
                    jmessage.show(); 
                    if(jresult.equals("YES"))
                       fulloptional = true;
                    else if(jresult.equals("NO")) 
                      lessonoptional = true;
                }  
                
                        
                while(st.hasMoreTokens()) {
                   StringTokenizer st2 = new StringTokenizer(st.nextToken(),","); 
                   while(st2.hasMoreTokens()) {                   
                   str1 = st2.nextToken(); 
                   str2 = null;
                   if(st2.hasMoreTokens())
                      str2 = st2.nextToken(); 
                   if(str1 == null || str2 == null)
                            return false; 
                            
                   try {
                       index1 = Integer.parseInt(str1);
                       index2 = Integer.parseInt(str2);  
                        
                       // An out-of-range pair such as "0,3" marks a failure but does not stop the
                       // remaining pairs from being processed.
                       if(index1 <= 0 || index1 >= al.getNoOfWeekdays()+1 || index2 <= 0 || index2 >= al.getPeriodLabels().length+1)
                           ffailed = true;
                              
                        else {
                             if(newless) {
                               if(!ols.isEmpty()) {
                                  if(fulloptional) {
                                         Lesson tl5;
                                         for(int j=0;j<ols.size();j++) {
                                              tl5 = (Lesson)ols.elementAt(j);
                                               if(mcel[index1-1][index2-1].removeLesson(tl5)) {
                                                // The number given to setUntabled matches the cells
                                                // vacated: 1 for a single cell here, and 2 or 3
                                                // where fitBlocks and removeBlockingLesson undo
                                                // doubles and triples.
                                                tl5.setUntabled(1);
                                                tl5.clearPosition(new Position(index1-1,index2-1));
                                                al.addLesson(tl5);
                                                al.setPeriodCells(mcel);
                                                zf.setAll(al); 
                                               }
                                               else
                                                 ffailed = true;
                                          }   
                                  }
                                  else if(lessonoptional) {
                                       StringTokenizer st3 =  new StringTokenizer(list1.getSelectedItem(),",");
                                       String groupName = null,subject = null,teacherName=null;
                                       if(st3.hasMoreTokens())
                                           groupName = st3.nextToken();
                                       if(st3.hasMoreTokens())
                                           subject = st3.nextToken();
                                       if(st3.hasMoreTokens())
                                            teacherName = st3.nextToken();
                                           
                                       Lesson tl2 = null;
                                       Lesson tl5= null;
                                         for(int j=0;j<ols.size();j++) {
                                               tl2 = (Lesson)ols.elementAt(j);
                                              if(tl2.getGroup().getName().equals(groupName) &&
                                                   tl2.getSubject().equals(subject) && tl2.getTeacher().getName().equals(teacherName)) {
                                                tl5 = tl2;  
                                               }
                                          }
                                           if(mcel[index1-1][index2-1].removeLesson(tl5)) {
                                                tl5.setUntabled(1);
                                                tl5.clearPosition(new Position(index1-1,index2-1));
                                                al.addLesson(tl5);
                                                al.setPeriodCells(mcel);
                                                zf.setAll(al); 
                                          }
                                         else
                                           ffailed = true;
                                      }
                                   }
                               }
                               else {
                                    // Standard path: ls is removed from the cell, and a cell that
                                    // does not hold it counts as a failure.
                                    if(mcel[index1-1][index2-1].removeLesson(ls)) {
                                                ls.setUntabled(1);
                                                ls.clearPosition(new Position(index1-1,index2-1));
                                                al.addLesson(ls);
                                                al.setPeriodCells(mcel);
                                                zf.setAll(al); 
                                    }
                                   else
                                     ffailed = true;
                               }
                        }                  
                    } 
                    catch(NumberFormatException ee) {
                        SMessage mess = new SMessage();
                        mess.setMessage("Only digits must be entered in the position fields");
                        mess.display();
                        return false;
                  }
               } 
           }
         } 
         else
            return false;
        }
       
        // Success is reported only when no pair was out of range and no removal was refused. Both
        // outcomes redraw zf and mark it dirty.
        if(!ffailed) {
           SMessage mes = new SMessage();
           mes.setMessage("Removed at all positions, see table");
           mes.display();
           zf.updateTable();
           zf.dirty = true;
           mes.dispose();
           this.toFront();
       }
       else {
            SMessage mes = new SMessage();
            mes.setMessage("Lesson could not be removed at some positions");
            zf.updateTable();
            zf.dirty = true;
            this.toFront();
            mes.display();
      }       
      return true;                      
   }  
         
       
         
         /**
          * Takes the lesson out of each cell listed in its positions and drops the entries of al's
          * lesson list that are isEqual to it. It then pushes the list to zf and replaces this
          * frame with a new Fit whose list is built from the updated data. This frame is hidden
          * first and disposed at the end, and zf is brought to the front.
          */
         public void deleteLesson(Lesson ls) {
           setVisible(false);
           Vector lesvec = al.getLessons();
           Vector posvec = ls.getPosition();
           if(!posvec.isEmpty()) {  
             Position p;
                for(int h = 0;h<posvec.size();h++) {
                    p = (Position)posvec.elementAt(h);
                    //remove old lesson where it was tabled 
                    tcells[p.getRow()][p.getColumn()].removeLesson(ls);
              }
           }    
            Lesson l;
          // Equality is by isEqual rather than identity, so an entry equal to the lesson is
          // removed even if it is a different object.
          for(int j=0;j< lesvec.size();j++) {
              l =(Lesson) lesvec.elementAt(j);
              if(l.isEqual(ls))
                  lesvec.removeElementAt(j);
          } 
          al.setLessons(lesvec);  
          zf.setAll(al);
          zf.updateTable();
          // The replacement frame is built from the updated al, so its grid copy and lesson list
          // reflect the deletion.
          Fit fit = new Fit(al,zf);
          fit.display();
          fit.displayList(); 
          this.dispose();
          zf.toFront();
        }
        
         /**
          * Appends one entry per lesson, in the order zf.sortLessons returns, as group, subject
          * and teacher joined by commas, for example "7A,Maths,T1". The list is not cleared first.
          * Without al, the list gets a single "<no lessons>" entry, which displayCurrentPositions
          * checks for.
          */
         public void displayList() {
            if(al != null) {  
                Vector lesvec = al.getLessons();
                Vector lefv = zf.sortLessons(lesvec);
                Lesson l;      
                for(int j = 0;j< lefv.size();j++) {
                    l = (Lesson)lefv.elementAt(j);
                    list1.add(l.getGroup().getName() + "," + l.getSubject() + "," + l.getTeacher().getName());
                     // Selecting the first entry after each add leaves entry 0 selected, so
                     // Display works at once without a click.
                     list1.select(0);
                }
          }
          else {
                list1.add("<no lessons>");
                list1.select(0);
          }    
        }
        
        //shows the lesson selected in the list in the table
         public void displayLesson() {
             // Clears the table and the position fields, and resets ls, ol and ols, so only the
             // lesson found below becomes active.
             clear();
             ls = null;
             ols.removeAllElements();
             ol = null;
             String groupName = null,subject = null,teacherName = null;
             StringTokenizer st = new StringTokenizer(list1.getSelectedItem(),",");          
             if(st.hasMoreTokens())
                groupName = st.nextToken();
             if(st.hasMoreTokens())
                subject = st.nextToken();
             if(st.hasMoreTokens())
                teacherName = st.nextToken();
              if((groupName.equals("") && groupName == null && subject ==null && subject.equals("")) || al ==  null)
                 ;
             else {  
                 Vector lesvec = al.getLessons();
                 Lesson l;
                 Vector disvec;
                 // The first lesson matching group, subject and teacher fills row 1. With no
                 // match, row 1 stays cleared and ls and ol stay null, which button6 checks.
                 for(int j=0;j<lesvec.size();j++) {
                    l = (Lesson)lesvec.elementAt(j);
                    
                    if(l.getSubject().equals(subject) && l.getGroup().getName().equals(groupName)
                                                         && l.getTeacher().getName().equals(teacherName)) {
                  cels[1][0] = l.getTeacher().getName();
                  // Standard groups show their own name. Optional groups show the blocked group
                  // names joined by commas, so "7A,7B" reads back as two groups in readNewLesson.
                  if(l.getGroup().getType().equals("standard"))
                       cels[1][1] = l.getGroup().getName();
                  else if( l.getGroup().getType().equals("optional")) {
                      Vector bl = l.getBlockedGroups(); 
                     if(bl.size() == 1) {
                        cels[1][1] = (String) bl.firstElement();
                       }
                     else {  
                     StringBuffer n = new StringBuffer();
                
                      for(int i=0 ;i < bl.size();i++) {
                         n.append((String)bl.elementAt(i));
                         if (i < bl.size()-1)
                             n.append(",");
                      }
                     cels[1][1] = n.toString();  
                    }
                  }
                 cels[1][2] = String.valueOf(l.getGroup().getLevel());
                 
                 cels[1][3] = l.getSubject();
                 // Standard lessons show type s with block name 0. Optional ones show o, with the
                 // block name taken from between the first "(" and the first ")" of the group
                 // name, so "7A7B(X)" gives X.
                 if(l.getGroup().getType().equals("standard")) {
                     cels[1][4] = "s";
                     cels[1][5] = "0";
                 }
                 else if( l.getGroup().getType().equals("optional")) {
                     cels[1][4] = "o";
                     String ptl = l.getGroup().getName();
                     int h = ptl.indexOf("(");
            int h2 = ptl.indexOf(")");
            cels[1][5] = ptl.substring(h+1,h2);
         }
         // Counts convert back to periods, the inverse of formLesson's division: types {2, 2, 1}
         // show as 2, 4 and 3.
         int[] k = l.getType();
         cels[1][6] = String.valueOf(k[0]);
         cels[1][7] = String.valueOf(k[1]*2);
            cels[1][8] = String.valueOf(k[2]*3);
         // No exclusions shows as "0", which keeps the row valid for readNewLesson's check.
         // Several exclusions are joined by commas, for example "3,5".
         disvec = l.getExclPeriods();
                 if(disvec.isEmpty())
                     cels[1][9] = "0";
                  else if(disvec.size() == 1) {
                     Integer m = (Integer)disvec.firstElement();
                    cels[1][9] = m.toString();
                  }
                  else {
                     StringBuffer sb = new StringBuffer();
                     for(int i=0;i<disvec.size();i++) {
                         sb.append(((Integer)disvec.elementAt(i)).toString());
                         if(i<disvec.size()-1)
                           sb.append(",");
                     }
                         cels[1][9] = sb.toString();
                   }
                 cels[1][10] = l.getRoom().getName();
                 // An optional lesson loads its whole block into ols and becomes ol; a standard
                 // one becomes ls, so later actions know which path to take.
                 if(l.getGroup().getType().equals("optional") ) {
                     ols =  al.findSameLessons(l);
                     ol = l;
                 }
                 else
                     ls = l;
                 break;
                 }         
             }
             eds2.setCells(cels); 
          }
     }
         
         /**
          * Shows where the selected lesson is tabled, as 1-based pairs joined by two spaces:
          * positions (0,2) and (1,4) show as "1,3  2,5". It matches on group and subject only and
          * takes the first such lesson in al. The field is emptied when no lesson matches, and
          * left as it is when the lesson has no positions.
          */
         public void displayCurrentPositions() {
           Lesson found=null;
           if(list1.getSelectedItem().equals("<no lessons>"));
           else { 
               StringTokenizer st = new StringTokenizer(list1.getSelectedItem(),",");
           String groupName = null,subject = null;
           if(st.hasMoreTokens())
              groupName = st.nextToken();
           if(st.hasMoreTokens())
              subject = st.nextToken();
           if((groupName.equals("") && groupName == null && subject ==null && subject.equals("")) || al ==  null)
              ;
           else {  
           Vector lesvec = al.getLessons();
           for(int j=0;j<lesvec.size();j++) {
                 Lesson ll = (Lesson) lesvec.elementAt(j);
                 if(ll.getSubject().equals(subject) && ll.getGroup().getName().equals(groupName)) {
                    found = ll;
                  break;
                 }
            }
            if(found == null){
                 textField3.setText("");
                 return;
            }
                
            Vector vecpos = found.getPosition();  
            if(!vecpos.isEmpty()) {
               Position p;
                StringBuffer sb = new StringBuffer();
              
               for(int h = 0;h<vecpos.size();h++) {
                     p = (Position)vecpos.elementAt(h);
                     if(h>0 && h<vecpos.size())
                           sb.append("  ");
                    sb.append((p.getRow()+1) + "," + (p.getColumn()+1));
              }
              textField3.setText(sb.toString());
             }    
           }}
         } 
         
         /**
          * Tests each cell of the week by adding the lesson and removing it again when the add
          * succeeds. Cells that accept it are listed as 1-based pairs, each preceded by two
          * spaces, for example "  1,1  1,2". For an optional lesson, every lesson of its block
          * must be accepted by the same cell. ls or ol must be set, as button6 checks before
          * calling.
          */
         public void displayPossiblePositions() {
        Period[][] mcel = al.getTCells();
        Lesson tl,tl1;
        Vector lesvec2;
        tl=null;
        if(ol != null)
       tl = ol;
    else if(ls != null) 
       tl = ls;                
    StringBuffer sb = new StringBuffer();
    for(int i1=0;i1<al.getNoOfWeekdays();i1++) {
        for(int j1=0;j1<al.getPeriodLabels().length;j1++) {    
         // Block lessons are added and removed one at a time, so each is tested against the cell's
         // existing lessons alone, not against the other members of its block.
         if(tl.getGroup().getType().equals("optional")) {
            lesvec2 = al.findSameLessons(tl);
            boolean allFit = true;
            for(int j=0;j<lesvec2.size();j++) {
               tl1 = (Lesson) lesvec2.elementAt(j);
               if(mcel[i1][j1].addLesson(tl1))
                  mcel[i1][j1].removeLesson(tl1);
               else
                   allFit = false;
           }
           if(allFit) {
               sb.append("  ");
               sb.append((i1+1) + "," + (j1+1));
            }    
         }
         else {
                  if(mcel[i1][j1].addLesson(tl)) {
                   mcel[i1][j1].removeLesson(tl);
                     sb.append("  ");
                     sb.append((i1+1) + "," + (j1+1));
          }
         }
        }
    } 
    if(sb.length()>0)
         textField6.setText(sb.toString());
    else
         textField6.setText("");}   
  
  
  void textField2_mouseExited(MouseEvent event) {
    
  }
  
  /**
   * Closing the window disposes only this frame; zf and the data stay as they are.
   */
  protected void processWindowEvent(WindowEvent e) {
    if(e.getID() == WindowEvent.WINDOW_CLOSING) {
      dispose();
    }
  } 

  /**
   * Centres the frame using its size capped at the screen size. A frame taller or wider than the
   * screen is therefore placed at 0 on that axis.
   */
  public void display() {
   Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
   Dimension framesize = getSize();
   if(framesize.height>d.height)
      framesize.height = d.height;
   if(framesize.width>d.width)
      framesize.width = d.width;
   setLocation((d.width-framesize.width)/2,(d.height-framesize.height)/2);
   //set frame visible
   setVisible(true);}
         
        /**
         * Starts an automatic fit of one lesson as slot type tlt: "s" for a single, "d" for a
         * double, "t" for a triple. The work vector holds triples of slot type, positions to avoid
         * and lesson. findSlot consumes the first triple and may append triples for lessons it
         * displaces. The grid is then saved, the frame shown again and any unfitted lesson
         * reported.
         */
        public void fitIt(Lesson tls,String tlt) {
           
          Vector lesvec = new Vector();
          Vector postvec = new Vector();      
          postvec.addElement(new Position(0,15));  
            // mo is emptied so the record of displaced lessons starts fresh for this run, and
            // lessons moved in earlier runs may be moved again.
            if(!mo.isEmpty())
            mo.removeAllElements();
         //slot type, positions to avoid, lesson
         lesvec.addElement(tlt);
         lesvec.addElement(postvec);
         lesvec.addElement(tls);     
         //findSlot returns an empty vector once nothing is left to fit
         while(!lesvec.isEmpty()) {
             lesvec = findSlot(lesvec);
         } 
        
         // tcells is written to al once, after the whole chain of moves has ended.
         al.setPeriodCells(tcells); 
         zf.setAll(al);   
          zf.dirty = true;
          zf.updateTable();
           
          display();
          // findSlot empties unfitted at the start of each call and empties the work vector when
          // it fails, which ends the loop. unfitted therefore holds at most the one lesson whose
          // failure ended the run.
          if(!unfitted.isEmpty()) {
            mess.dispose();
            StringBuffer rb = new StringBuffer(); 
             Lesson l;     
            for(int j=0;j<unfitted.size();j++) {
                   l = (Lesson) unfitted.elementAt(j);
            rb.append(l.getTeacher().getName() + "  " + l.getGroup().getName() + "  " + l.getSubject() + "  \n");
          }
            String result = rb.toString();
            //display a dialog listing all unfitted lessons
            jtext2.setText("The following Lessons could not be slotted in the table \n" + result);
             jmessage2.show();
          }      
      }
      
      /**
       * FitBlocks: only a YES answer runs fitBlocks. The new grid it builds receives optional
       * lessons only.
       */
      public void button8_actionPerformed(ActionEvent ActionEvent1) { 
          jtext.setText("This will refit the table with blocked lessons only. Do you wish to continue?");
           jmessage.show();
           if(jresult.equals("YES")) {
              fitBlocks();
              return;
           }
           else return;
      }
      
      /**
       * Edit: on YES, row 1 of the table is parsed and the selected lesson is replaced by the
       * result.
       */
      public void button9_actionPerformed(ActionEvent ActionEvent1) { 
          jtext.setText("The currently selected Lesson will be amended permanently. Do you wish to Continue?");
           jmessage.show();
           if(jresult.equals("YES")) {
              readNewLesson();
              return;
           }
           else return;
      }
      
     /**
      * Replaces tcells with an empty grid of weekdays by period labels and untables every optional
      * lesson. It then places each block whose lessons have no tabled periods yet, all members of
      * the block together in the same cells. A triple is tried while triples remain, else a
      * double, else a single. Days are scanned in order and periods from a start offset. If any
      * member is refused, the members already placed in those cells are taken out again. The grid
      * is written to al and zf at the end.
      */
     public void fitBlocks() {
      //create a new empty 2D array of Period objects
    
    tcells = new Period [al.getWeekdays().length][al.getPeriodLabels().length];
    for(int j = 0;j<al.getWeekdays().length;j++) {
        for(int k=0;k<al.getPeriodLabels().length;k++) {
            Period p = new Period();
            tcells[j][k] =  p; 
        } 
    }     
    // Collects the optional lessons only; standard lessons are neither untabled nor placed by this
    // method.
    Vector lessfit = new Vector();  
    Vector lesvec = al.getLessons();
    Lesson ll;
    //extract all optional lessons and store them in the lessfit vector
    if(!lesvec.isEmpty()) {
            for(int j=0;j<lesvec.size();j++) {
                ll = (Lesson) lesvec.elementAt(j);
                // Every optional lesson is untabled and its positions cleared before fitting
                // starts, so the tabled counts and positions checked below start from the fresh grid.
                if(ll.getGroup().getType().equals("optional")){  
                      ll.setUntabled();
                      ll.clearPosition();
                      lessfit.addElement(ll);
                }
          }
     }
      if(!lessfit.isEmpty()) {
       Lesson l2;
       Vector lesvec2;
       // Counts the optional lessons visited, including ones skipped because their block was
       // already placed; it chooses the start period below.
       int ruta = 0;
       for(int i=0;i<lessfit.size();i++) {
           // The progress text shows the index of the lesson being handled.
           mess.setMessage("Fitting optionals.." + i);
           mess.display(); 
          l2 = (Lesson)lessfit.elementAt(i);
          lesvec2 = al.findSameLessons(l2);
            int [] l2t = l2.getType();
            int isingle,idouble,itriple;
            isingle = l2t[0];
            idouble = l2t[1];
            itriple = l2t[2]; 
          Vector xlus = l2.getExclPeriods();
          // Members of a block are tabled together, so once the first member is placed the others
          // have a nonzero count and are skipped here.
          if(l2.getIsTabled() == 0) {
             boolean back = false;                  
             int strt = 0,extraPasses=0;
             // Start period by ruta: 1 when ruta is 1; 3 when ruta is odd and above 1; 5 when ruta
             // is even, above 4 and a multiple of 5; otherwise 0. Thus ruta 0 to 3 start at 0, 1,
             // 0 and 3, and ruta 10 starts at 5.
             if(ruta == 1)
                 strt = 1; 
             else if(ruta %2 > 0)
                 strt = 3;
             else if(ruta > 4 && ruta%5 == 0)
                 strt = 5;     
               // The day loop can be restarted from the last day by setting i1 to -1 further down,
               // giving the extra passes.
               for(int i1=0;i1<al.getWeekdays().length;i1++) {
                   for(int j1=strt;j1<al.getPeriodLabels().length;j1++) {      
                       boolean excluded = false;
                       //skip excluded periods
                       for(int t1 = 0;t1<xlus.size();t1++) {
                       System.out.println("bench A2");
                       // Exclusions hold 1-based period numbers, so an exclusion of 3 blocks
                       // column 2.
                       if(((Integer)xlus.elementAt(t1)).intValue()== j1+1)
                                      excluded = true;
                       }   
                    // On the first pass, a column already used by this lesson on any day is also
                    // excluded, so the same period is not reused across the week.
                    Vector posv = l2.getPosition();
                    if(!posv.isEmpty()) {
                       for(int t1 = 0;t1<posv.size();t1++) {
                           Position p = (Position) posv.elementAt(t1);
                           if(back == false && p.getColumn() == j1)
                               excluded = true;
                       }
                   }
            if(!excluded) {
                       // occur marks a day clash. On the first pass the lesson may not go on a day
                       // where it already sits or on the day after one, so a position on day 0
                       // blocks days 0 and 1. With back set, only the same day is blocked.
                       boolean occur = false ;                
                       if(!posv.isEmpty()) {
                          for(int p = 0;p<posv.size();p++) {
                          System.out.println("bench A3");
                             Position t2 = (Position) posv.elementAt(p);
                             if(back==false){
                             if(t2.getRow() == i1 || t2.getRow() == i1-1)
                                occur = true;
                             }
                             else {
                                if(t2.getRow() == i1)
                                occur = true;  
                          }
                       }
                  }
              if(!occur) {
                  // If the teacher is already in the previous period, the scan jumps two periods
                  // ahead (from 3 to 5), but only when j1 is below the last-but-two period.
                  if(back == false && j1 > 0 && tcells[i1][j1-1].contains(l2.getTeacher())
                                           && j1 < al.getPeriodLabels().length-2)
                        j1 = j1+2;
                        
                   // Placement is tried only while the lesson still has fewer tabled periods than
                   // it needs per week.
                   if(l2.getNoOfLsPerWk()>l2.getIsTabled()){
                        boolean success = false; 
                        boolean crossesBreak = false;     
                        // crossesBreak marks a start period from which the run would reach the break
                        // index. For a triple with break index 4, a start at 1 is allowed but 2
                        // and 3 are refused. For a double, only a start at 3 is refused.
                        Vector bindex =  al.getBreakIndex();
                        if(!bindex.isEmpty()) {
                            if(itriple >0){
                            for(int in=0;in<bindex.size();in++) {
                               Integer tindex = (Integer)bindex.elementAt(in);
                               switch(in) {
                                    case 0:{
                                        if(j1<tindex.intValue() && (tindex.intValue()-j1)<3) 
                                             crossesBreak = true;
                                    }
                                    break;
                                    case 1: {
                                        // The break list counts the first break's row too, so the second break
                                        // comes before column tindex2-1.
                                        Integer tindex2 = (Integer)bindex.elementAt(in);
                                        if(j1>=((Integer)bindex.elementAt(0)).intValue() && j1 < tindex2.intValue()-1 && (tindex2.intValue()-1-j1)<3) 
                                             crossesBreak = true;
                                    }
                                    break;
                                    // The third break is shifted by two. With second index 6 and
                                    // third index 10, a triple starting at 6 or 7 is refused,
                                    // since either would reach column 8.
                                    case 2: {
                                        Integer tindex3 = (Integer)bindex.elementAt(1);
                                        Integer tindex2 = (Integer)bindex.elementAt(in);
                                        if(j1>=tindex3.intValue()-1 && j1 < tindex2.intValue()-2 && (tindex2.intValue()-2-j1)<3) 
                                             crossesBreak = true;
                                    }
                                    break;
                                    // From the fourth break on, the index is shifted by the
                                    // break's place in the list, and a triple start one or two
                                    // periods before the shifted index is refused. With index 12
                                    // at place 3, the shifted index is 9, so starts 7 and 8 are
                                    // refused.
                                    case 3: {
                                        if((tindex.intValue()-j1-3)<3 && (tindex.intValue()-j1-3)>0)                                        
                                              crossesBreak = true;
                                    }
                                    break;
                                    case 4: {
                                        if((tindex.intValue()-j1-4)<3 && (tindex.intValue()-j1-4)>0)
                                              crossesBreak = true;
                                    }
                                   
                                 }
                            }
                          } 
                          else if(idouble> 0) {
                            for(int in=0;in<bindex.size();in++) {
                               Integer tindex = (Integer)bindex.elementAt(in);
                               switch(in) {
                                    case 0:{
                                        if(((tindex.intValue()-j1)<2) && (tindex.intValue()-j1)>0) 
                                             crossesBreak = true;
                                    }
                                    break;
                                    case 1: {
                                        // The break list counts the first break's row too, so the second break
                                        // comes before column tindex2-1.
                                        Integer tindex2 = (Integer)bindex.elementAt(in);
                                        if(j1>=((Integer)bindex.elementAt(0)).intValue() && j1 < tindex2.intValue()-1 && (tindex2.intValue()-1-j1)<2) 
                                             crossesBreak = true;
                                    }
                                    break;
                                    // For a double with second index 6 and third index 10, only a
                                    // start at 7 is refused, since a double there covers columns 7
                                    // and 8.
                                    case 2: {
                                        Integer tindex3 = (Integer)bindex.elementAt(1);
                                        Integer tindex2 = (Integer)bindex.elementAt(in);
                                        if(j1>=tindex3.intValue()-1 && j1 < tindex2.intValue()-2 && (tindex2.intValue()-2-j1)<2) 
                                             crossesBreak = true;
                                    }
                                    break;
                                    // Fourth and fifth breaks for a double: only a start exactly
                                    // one period before the shifted index is refused. With index
                                    // 12 at place 3, that is a start at 8.
                                    case 3: {
                                        if((tindex.intValue()-j1-3)<2 && (tindex.intValue()-j1-3)>0)                                        
                                              crossesBreak = true;
                                    }
                                    break;
                                    case 4: {
                                        if((tindex.intValue()-j1-4)<2 && (tindex.intValue()-j1-4)>0)
                                              crossesBreak = true;
                                    }
                                   
                                 }
                            }

                        }                       
                       }
                   // Triples need two more columns after j1 and no break crossing. Each block
                   // member is then added to the three cells in turn.
                   if(itriple >0) {  
                      if(j1<al.getPeriodLabels().length-2 && !crossesBreak && !lesvec2.isEmpty()) {
                          int j = 0;
                          while(j<lesvec2.size()) {
                         Lesson l3 = (Lesson)lesvec2.elementAt(j);
                         boolean tr = true; 
                         // Checks the 1-based numbers of the second and third periods. For j1 2
                         // (period 3), periods 4 and 5 are checked; period 3 was checked through
                         // excluded.
                         for(int q=0;q<xlus.size();q++) {
                             if(((Integer)xlus.elementAt(q)).intValue() == j1+2 || ((Integer)xlus.elementAt(q)).intValue() == j1+3)
                                tr = false;
                         }
                         if(tr==false)
                            break;
                         // All three adds are attempted even if one fails, so the cleanup below
                         // can tell exactly which cells took the lesson.
                         boolean add1 = tcells[i1][j1].addLesson(l3);
                         boolean add2 = tcells[i1][j1+1].addLesson(l3);  
                         boolean add3 = tcells[i1][j1+2].addLesson(l3);  
                         // An accepted member is tabled three times with three positions, and j
                         // moves on to the next member of the block.
                         if(add1 && add2 && add3) {
                         l3.setTabled();
                         l3.setTabled();
                         l3.setTabled();
                         l3.setPosition(new Position(i1,j1));
                         l3.setPosition(new Position(i1,j1+1));
                         l3.setPosition(new Position(i1,j1+2)); 
                         al.addLesson(l3);
                         al.setPeriodCells(tcells);
                         zf.setAll(al);
                         success = true;
                         j++;
                         continue;
                         } 
                         //undo the lessons of the block already fitted here
                         success = false;
                   for(int q = 0;q<j;q++) {
                         Lesson lq = (Lesson) lesvec2.elementAt(q);
                         lq.setUntabled(3);
                         lq.clearPosition(new Position(i1,j1));
                     lq.clearPosition(new Position(i1,j1+1));
                      lq.clearPosition(new Position(i1,j1+2));
                    tcells[i1][j1].removeLesson(lq);
                       tcells[i1][j1+1].removeLesson(lq);
                      tcells[i1][j1+2].removeLesson(lq);
                       al.addLesson(lq);
                      al.setPeriodCells(tcells);
                      zf.setAll(al);                   
                }
                        
                 // The refused member itself is removed only from the cells it did get into, one
                 // case per combination of successful adds. Any refusal ends the attempt at this
                 // column with success false.
                 if(!add1 && !add2 && !add3)
                   break;
                 if(!add1 && add2 && add3) {
                         l3.setUntabled(2);
                         l3.clearPosition(new Position(i1,j1+1));
                     l3.clearPosition(new Position(i1,j1+2));
                    tcells[i1][j1+1].removeLesson(l3);
                       tcells[i1][j1+2].removeLesson(l3);
                       al.addLesson(l3);
                      al.setPeriodCells(tcells);
                      zf.setAll(al);
                   break;
                 }
                 if(add1 && !add2 && !add3) {
                         l3.setUntabled(1);
                         l3.clearPosition(new Position(i1,j1));
                    tcells[i1][j1].removeLesson(l3);
                       al.addLesson(l3);
                      al.setPeriodCells(tcells);
                      zf.setAll(al);
                    break;
                 }
                 if(!add1 && add2 && !add3) {
                         l3.setUntabled(1);
                         l3.clearPosition(new Position(i1,j1+1));
                    tcells[i1][j1+1].removeLesson(l3);
                       al.addLesson(l3);
                      al.setPeriodCells(tcells);
                      zf.setAll(al);
                    break;
                 }
                 if(!add1 && !add2 && add3) {
                         l3.setUntabled(1);
                         l3.clearPosition(new Position(i1,j1+2));
                    tcells[i1][j1+2].removeLesson(l3);
                       al.addLesson(l3);
                      al.setPeriodCells(tcells);
                      zf.setAll(al);
                    break;
                 }
                 if(add1 && add2 && !add3) {
                         l3.setUntabled(2);
                         l3.clearPosition(new Position(i1,j1));
                     l3.clearPosition(new Position(i1,j1+1));
                    tcells[i1][j1].removeLesson(l3);
                       tcells[i1][j1+1].removeLesson(l3);
                       al.addLesson(l3);
                      al.setPeriodCells(tcells);
                      zf.setAll(al);
                    break;
                 }
                 if(add1 && !add2 && add3) {
                         l3.setUntabled(2);
                         l3.clearPosition(new Position(i1,j1));
                     l3.clearPosition(new Position(i1,j1+2));
                    tcells[i1][j1].removeLesson(l3);
                       tcells[i1][j1+2].removeLesson(l3);
                       al.addLesson(l3);
                      al.setPeriodCells(tcells);
                      zf.setAll(al);
                 }
                 break;
              }
          }
                // A full block placement uses up one triple; later columns then try the next kind
                // that still has a count left.
                if (success)
                         itriple--;} 
                  else if( idouble > 0) {
                      // Doubles need one more column after j1. Exclusions are checked for the
                      // second period only, which is 1-based period j1+2.
                      if(j1 < al.getPeriodLabels().length-1 && !crossesBreak && !lesvec2.isEmpty()) {
                               int j = 0;
                               while(j<lesvec2.size()){ 
                                   Lesson l3 = (Lesson)lesvec2.elementAt(j);
                                   boolean tf = true;
                                   for(int q=0;q<xlus.size();q++) {
                                        if(((Integer)xlus.elementAt(q)).intValue() == j1+2 )
                                            tf = false;
                                  }
                                  if(tf==false) 
                                      break;
                                  boolean add1 = tcells[i1][j1].addLesson(l3);
                                  boolean add2 = tcells[i1][j1+1].addLesson(l3);  
                           if(add1 && add2) {
                                l3.setTabled();
                                l3.setTabled();
                                l3.setPosition(new Position(i1,j1));
                                l3.setPosition(new Position(i1,j1+1)); 
                                al.addLesson(l3);
                                al.setPeriodCells(tcells);
                                zf.setAll(al);
                                success = true;
                                j++;
                                continue;
                            } 
                             //undo the lessons of the block already fitted here
                             success = false;
                             for(int q = 0;q<j;q++) {
                                  Lesson lq = (Lesson) lesvec2.elementAt(q);
                                  lq.setUntabled(2);
                                  lq.clearPosition(new Position(i1,j1));
                                   lq.clearPosition(new Position(i1,j1+1));
                                 tcells[i1][j1].removeLesson(lq);
                                    tcells[i1][j1+1].removeLesson(lq);
                                    al.addLesson(lq);
                                   al.setPeriodCells(tcells);
                                   zf.setAll(al);        
                                 }
                              // The refused member is removed from whichever of the two cells
                              // accepted it, and the block attempt at this column ends.
                              if(!add1 && !add2)
                                 break;
                             if(!add1 && add2) {
                                l3.setUntabled(1);
                                l3.clearPosition(new Position(i1,j1+1));
                                tcells[i1][j1+1].removeLesson(l3);
                                 al.addLesson(l3);
                                 al.setPeriodCells(tcells);
                                 zf.setAll(al);
                             break;
                             }
                             if(add1 && !add2) {
                                l3.setUntabled(1);
                                l3.clearPosition(new Position(i1,j1));
                                tcells[i1][j1].removeLesson(l3);
                                 al.addLesson(l3);
                                 al.setPeriodCells(tcells);
                                 zf.setAll(al);     
                             }
                             break;
                           }
                    }
                    if(success)
                         idouble--;
                } 
                else if ( isingle > 0) {
                 // Singles add each block member to one cell. On a refusal, the members already
                 // added are taken out and the attempt at this cell ends.
                 if(!lesvec2.isEmpty()) { 
                    int j = 0;
                    while(j<lesvec2.size()){ 
                          Lesson l3 = (Lesson)lesvec2.elementAt(j);
                          if(tcells[i1][j1].addLesson(l3)) {
                                l3.setTabled();
                                l3.setPosition(new Position(i1,j1));
                                al.addLesson(l3);
                                al.setPeriodCells(tcells);
                                zf.setAll(al);
                                success = true;
                                j++;
                                continue;
                         }
                             //undo the lessons of the block already fitted here
                             success = false;
                             for(int q = 0;q<j;q++) {
                                  Lesson lq = (Lesson) lesvec2.elementAt(q);
                                  lq.setUntabled(1);
                                  lq.clearPosition(new Position(i1,j1));
                                  tcells[i1][j1].removeLesson(lq);
                                  al.addLesson(lq);
                                  al.setPeriodCells(tcells);
                                  zf.setAll(al);
                            } 
                         break;
                       }
                 }
                 // A full single placement uses up one single for the block.
                 if(success)
                         isingle--;
               }
              }
            }
            else 
                j1 = al.getPeriodLabels().length;
        }
        }
            //second and third pass over the week if the lesson is not fully tabled
            if(i1 == al.getWeekdays().length-1 && l2.getNoOfLsPerWk()>l2.getIsTabled()){
                 // When the last day is reached and the lesson is still short of periods, the week
                 // is scanned again with back set, which relaxes the column and day-after rules.
                 // This happens at most twice more, counted by extraPasses.
                 if(!back){
                    i1 = -1;
                    back = true;
                    extraPasses++;
                  }
              else if(extraPasses==1) {
                    i1 = -1;
                    extraPasses++;}
               }
        }
       }
      ruta++;
}
}
// The rebuilt grid replaces al's period cells; zf is updated and redrawn, and the progress message
// is closed.
al.setPeriodCells(tcells); 
zf.setAll(al);
zf.updateTable();
mess.dispose();
    
}  

/**
 * Reports whether the cell holds a lesson for the same group whose subject matches l's, comparing
 * the text before any "*" in each subject. "Maths*2" matches "Maths", and "Maths*1" matches
 * "Maths*2". The arguments are the period first and the day second, so the cell read is
 * tcells[j1][i1]; findSlot passes (k, i) in that order.
 */
public boolean isForbidden(Lesson l,int i1,int j1) {
   Vector mvec = tcells[j1][i1].getLessons();
   boolean forbidden = false;
   Lesson w;
   for(int k=0;k<mvec.size();k++) {
     w = (Lesson) mvec.elementAt(k);
     if(l.getGroup().equals(w.getGroup())) {
         String s1 = l.getSubject();
     String s2 = w.getSubject();
        int h = s1.indexOf("*");
        int h2 = s2.indexOf("*");
        if(h >= 0 && h2 >= 0 ) {
                String st1 = s1.substring(0,h);
                String st2 = s2.substring(0,h2);
                if(st1.equals(st2)) {
                 forbidden = true;     
                 break;
                }
            }
        else if(h >= 0 && h2 < 0) {
                String st1 = s1.substring(0,h);
                String st2 = s2;
                if(st1.equals(st2)) {
                 forbidden = true;     
                 break;
                 }
            }
          else if( h < 0 && h2 >= 0) {
                 String st1 = s1;
                 String st2 = s2.substring(0,h2);
                if(st1.equals(st2)) {
                 forbidden = true;     
                 break;
                }  
            }
          else if( h < 0 && h2 < 0) {
             if(s1.equals(s2)) {
                 forbidden = true;     
                 break;
             }  
          }
      }    
   }
return forbidden;    
}


/**
 * Tries to place the lesson of the first triple in two stages. First it looks for cells where
 * teacher, room and group are all free. Failing that, it looks for cells where the group's current
 * lesson can be displaced. For singles, the first sweep refuses to displace a double and a second
 * sweep allows it. On failure the lesson goes to unfitted and the vector is emptied.
 */
public Vector findSlot(  Vector l) {
      //l holds triples of (slot type, positions to avoid, lesson).
      //The first triple is removed once its lesson is slotted; triples for
      //any lessons displaced to make room are appended, so the vector is
      //only empty when nothing is left to fit
         boolean empty = true;
         // Clears unfitted for this call, so each call reports only its own failure.
         mess.setMessage("Searching ....");
         mess.display();
         if(unfitted.isEmpty()) 
             ;
         else
             unfitted.removeAllElements();   
         
         //lesson that needs to be fitted
         Lesson ls = (Lesson)l.elementAt(2);
         //type of new slot 
         String type = (String)l.elementAt(0);
         //store lesson that is being searched for
         mo.addElement(ls);
         //positions the lesson must not be slotted at
         Vector postvec = (Vector)l.elementAt(1);
       
        System.out.println("** " + ls.getTeacher().getName() + "  " + ls.getSubject() + "  " + ls.getGroup().getName() + "\n");

         //first try free slots, starting from pos 0,0
         for(int i = 0;i<al.getWeekdays().length;i++) {
             System.out.println("        2");
             mess.setMessage("Searching .........");  
             //list of positions of lesson
             Vector positions  = ls.getPosition(); 
             //assume not on same day unless found otherwise
             boolean skipDay = false; 
             // A day is skipped when the lesson already has a position on it, or when isForbidden
             // finds a same-group lesson with a matching subject in any of that day's periods.
             for(int k = 0;k<positions.size();k++) {
                  if(((Position)positions.elementAt(k)).getRow() == i) { 
                      System.out.println("        pp");
                    skipDay = true;
                 }
              }
            for(int k=0;k<al.getPeriodLabels().length;k++) 
                  { mess.setMessage("Searching ..");
                   if(isForbidden(ls,k,i))
                   {
                       System.out.println("        isfor*");
                   skipDay = true;}
                 }      
             if(!skipDay) {
         for(int j =0;j<al.getPeriodLabels().length;j++) {
               System.out.println("        3");
               boolean avoid = false;
            
            // Cells listed in the triple's avoid vector are passed over, so a displaced lesson is
            // not put back where it was just taken from.
            if(!postvec.isEmpty()) {
                for(int h=0;h<postvec.size();h++) {
                     Position pw = (Position)postvec.elementAt(h);
                     if(pw.getRow() == i && pw.getColumn()==j) 
                        avoid = true;
                }
            }
            if(!avoid) {
                 System.out.println("        7.1");
                  // Singles need teacher and room free (TRfree) and the group free (Gfree).
                  // Doubles need both checks on two adjacent cells. Triples check teacher and
                  // group on three cells, but not the room.
                  if(type.equals("s")) {
                     System.out.println("        7.2");
                       if(TRfree(tcells[i][j],ls) && Gfree(tcells[i][j],ls))
                       {System.out.println("        8");
                         addSingleLesson(i,j,ls);
                         // On success, the three entries of the handled triple are removed from
                         // the front, leaving any triples queued behind them.
                         l.removeElementAt(0);
                         l.removeElementAt(0);
                         l.removeElementAt(0);
                         empty = false;
                       }
                    }
                     
                else if(type.equals("d"))  {
                   if(j<al.getPeriodLabels().length-1 && TRfree(tcells[i][j],ls) && TRfree(tcells[i][j+1],ls)
                                      && Gfree(tcells[i][j],ls) && Gfree(tcells[i][j+1],ls)) {
                         addDoubleLesson(i,j,ls);
                         System.out.println("first double condition met");
                         l.removeElementAt(0);
                         l.removeElementAt(0);
                         l.removeElementAt(0);
                         empty = false; 
                    } 
                   } 
                else if(type.equals("t") && j<al.getPeriodLabels().length-2
                           && teacherFree(tcells[i][j],ls) && teacherFree(tcells[i][j+1],ls)
                           && teacherFree(tcells[i][j+2],ls) && Gfree(tcells[i][j],ls)
                           && Gfree(tcells[i][j+1],ls) && Gfree(tcells[i][j+2],ls)) {
                         addTripleLesson(i,j,ls);
                         l.removeElementAt(0);
                         l.removeElementAt(0);
                         l.removeElementAt(0); 
                         empty = false;
                }
        }
            if(!empty)        
               break;
         }
             }
            System.out.println("        9");
         if(!empty)
             break;
      }
      
      //no free slot: try to displace a blocking lesson
      if(empty) {
                // True during the first sweep of the displacement stage; the second sweep sets it
                // false.
                boolean noos = true;
                for(int i = 0;i<al.getWeekdays().length;i++) {
             
                   mess.setMessage("Searching >>>>>>");  
                       for(int j =0;j<al.getPeriodLabels().length;j++) {
                           mess.setMessage("Searching >>>>>>>>>>>>>>>>>>>>>>>");
                              Vector positions  = ls.getPosition(); 
                    boolean skipDay = false; 
                    for(int k = 0;k<positions.size();k++) {
                    if(((Position)positions.elementAt(k)).getRow() == i) { 
                    skipDay = true;
                 }
              }
                        for(int k=0;k<al.getPeriodLabels().length;k++) 
                          {
                                      if(isForbidden(ls,k,i))
                                           skipDay = true;
                          }
                           if(skipDay == true)
                               continue;
                 
                boolean avoid = false;
                if(!postvec.isEmpty()) {
                   for(int h=0;h<postvec.size();h++) {
                         Position pw = (Position)postvec.elementAt(h);
                         if(pw.getRow() == i && pw.getColumn()==j)
                            avoid = true;
                    }
                 }
            
            if(!avoid) {
             
           if(type.equals("s")) {
                  // A single counts as placeable if teacher and room are free, or if the teacher
                  // is free and the group's lesson here uses the same room, because displacing
                  // that lesson frees the room.
                  boolean afit1 = TRfree(tcells[i][j],ls);
                  Lesson oo = tcells[i][j].getLessByGroupName(ls.getGroup());
                  if(!(oo == null))
                  if(!afit1 && teacherFree(tcells[i][j],ls) && (oo.getRoom().equals(ls.getRoom()))) {       
                        afit1 = true; 
                        System.out.println("");
                    }
              
                     
        if(afit1) {
                      boolean alreadyMoved = false;
                      if(!mo.isEmpty()) {
                      // A lesson already in mo is not displaced again for singles and doubles,
                      // which stops a chain of moves from swapping the same lessons back and
                      // forth.
                      alreadyMoved = mo.contains(oo);
                      System.out.println(" Mo works! Yoo moo");
          }
          if(noos) {
              // First sweep: the blocker must be a single, not optional and not fixed. The second
              // sweep drops the single-only rule.
              if(!blockingIsDouble(ls,i,j) && !blockingIsOptional(ls,i,j) && !fixed(ls,i,j) && !alreadyMoved){
                  // removeBlockingLesson replaces the current triple with triples for the
                  // displaced lessons and frees the cell before the lesson is added.
                  l = removeBlockingLesson(ls,l,type,i,j);
                      addSingleLesson(i,j,ls); 
                      empty = false;
                    }
                }
            
          else if(!blockingIsOptional(ls,i,j) && !fixed(ls,i,j)&& !alreadyMoved) {
              l = removeBlockingLesson(ls,l,type,i,j);
              addSingleLesson(i,j,ls); 
              empty = false;}
            }                                  
                  }
               else if(type.equals("d")) {
                   // Both cells count as placeable if both are free, or if the teacher is free in
                   // both and the group's lessons in both cells use the lesson's room.
                   if(j<al.getPeriodLabels().length-1) { 
                  boolean afit1 = TRfree(tcells[i][j],ls);
                  boolean afit2 = TRfree(tcells[i][j+1],ls);
                  Lesson oo = tcells[i][j].getLessByGroupName(ls.getGroup());
                  Lesson hoo = tcells[i][j+1].getLessByGroupName(ls.getGroup());               
                  if(!(afit1 && afit2)) {
                      if(teacherFree(tcells[i][j],ls) && teacherFree(tcells[i][j+1],ls)) {        
                      if(!(oo==null) && !(hoo==null)) {    
                          if((oo.getRoom().equals(ls.getRoom()) && hoo.getRoom().equals(ls.getRoom())))
                           afit1 = afit2 = true;                     
                   }
                    
             }
          }
        
                if(afit1 && afit2) { 
                     boolean alreadyMoved = false;
                      if(!mo.isEmpty()) { 
                   if(!(oo==null || hoo==null)) 
                      alreadyMoved = mo.contains(oo) || mo.contains(hoo);
                   else if(!(oo==null))
                      alreadyMoved = mo.contains(oo);
                    else 
                    alreadyMoved = mo.contains(hoo);
                   System.out.println("Mo works! Yo Mo");
                  }
              if(!blockingIsOptional(ls,i,j) && !blockingIsOptional(ls,i,j+1) && !fixed(ls,i,j) && !fixed(ls,i,j+1) && !alreadyMoved) {
                // No double is placed at period 0 in this stage, because the check needs the
                // previous period's lessons.
                if(j>0) {
                    Lesson q = tcells[i][j].getLessByGroupName(ls.getGroup());
                    Vector wee = tcells[i][j-1].getLessons();
                    //only displace the blocking lesson if it does not continue from the previous period
                    if(!wee.contains(q)) {
                        System.out.println("Second double condition met");
                  l = removeBlockingLesson(ls,l,type,i,j);
                      addDoubleLesson(i,j,ls); 
                      empty = false;
                          }
                 }
             }
            }}}
        else if(type.equals("t")) {
              // Triples need teacher and room free in all three cells. The blockers are displaced
              // whether or not they are in mo.
              if(j<al.getPeriodLabels().length-2) { 
                    boolean afit1 = TRfree(tcells[i][j],ls);
                    boolean afit2 = TRfree(tcells[i][j+1],ls);
                   boolean afit3 = TRfree(tcells[i][j+2],ls);
                    if(afit1 && afit2 && afit3) {
                        if(!blockingIsOptional(ls,i,j) && !blockingIsOptional(ls,i,j+1) 
                                                                       && !blockingIsOptional(ls,i,j+2) && !fixed(ls,i,j) && !fixed(ls,i,j+1)        
                                                                                                               && !fixed(ls,i,j+2)) {
                            l = removeBlockingLesson(ls,l,type,i,j);
                            addTripleLesson(i,j,ls); 
                            empty = false;
           } }
         }
       }
       } //end outer if
    
    if(!empty)
       break;
            }
            if(!empty)
                break;
           // After the last day of the first sweep, the loop restarts for a second sweep with the
           // single-only rule lifted.
           if(i== al.getWeekdays().length-1 && noos){ 
                     i=0;
                     noos = false;
               }
        }//end for 
     }//end if empty.
   
   // Failure empties the vector, which ends fitIt's loop, and records the lesson for the report.
   if(empty) {
     l.removeAllElements();
     mess.setMessage("This lesson could not be found a slot:  " + ls.getTeacher().getName() + " " + ls.getGroup().getName() + " " + ls.getSubject());   
     unfitted.addElement(ls);
   }
   else
       mess.setMessage("Lesson was slotted");
   return l; 
  
} 

      /**
       * A lesson counts as fixed when the teacher of the group's lesson in that cell has load 150,
       * the value the Fix button sets.
       */
      boolean fixed(Lesson l,int i,int j) {
          boolean bbb = false;
          Lesson ll = tcells[i][j].getLessByGroupName(l.getGroup());
          if(ll.getTeacher().getLoad() == 150)
              bbb = true;
          return bbb;
      }
      
      
      /**
       * True when the group has no lesson in the cell or that lesson belongs to an optional group;
       * either way findSlot does not displace it.
       */
      public boolean blockingIsOptional(Lesson l,int i,int j) {
           boolean bof = false;
           Lesson t = tcells[i][j].getLessByGroupName(l.getGroup());
           if((t == null) || (t.getGroup().getType().equals("optional")))
               bof = true;
          return bof;
  }
      
                                                                  
       /**
        * Checks whether the group's lesson at (i,j) also sits in the previous period, or, at
        * period 0, in the next one. A missing lesson counts as double, so nothing is displaced for
        * it. For j above 0 only the previous period is checked.
        */
       public  boolean blockingIsDouble(Lesson l,int i,int j) {  
           //true if blocking lesson is a double lesson
           boolean boo=false;
           Lesson ll = tcells[i][j].getLessByGroupName(l.getGroup());
        
           if(j > 0) {    
             if(ll == null || tcells[i][j-1].getLessons().contains(ll))
                   boo = true;
           }
           else
           if( j < al.getPeriodLabels().length-1) 
                     if(ll == null || tcells[i][j+1].getLessons().contains(ll))
                       boo = true;
           return boo;
      } 
       
         /**
          * Takes the group's lesson out of the cells the new lesson needs and rewrites the work
          * vector. The first triple is dropped, and a triple is appended for each displaced lesson
          * with its slot type and the freed positions to avoid. Single and double blockers are
          * added to mo; triple-slot blockers are not.
          */
         public Vector removeBlockingLesson(Lesson tl,Vector l,String type,int i,int j) {  
               Lesson bl2;
               Vector v2 = new Vector();
               bl2 = tcells[i][j].getLessByGroupName(tl.getGroup());
               if(type.equals("s")) {
                   // For a single slot, a blocker that also sits in the previous period is removed
                   // from both cells as a double and queued as "d". Only when the previous period
                   // does not hold it is the next period checked.
                   if(j>0)  {
                         if(tcells[i][j-1].getLessons().contains(bl2)) {
                             tcells[i][j].removeLesson(bl2);
                             tcells[i][j-1].removeLesson(bl2);
                             bl2.setUntabled(2);
                             bl2.clearPosition(new Position(i,j));
                             bl2.clearPosition(new Position(i,j-1));
                             al.addLesson(bl2);
                             mo.addElement(bl2);
                             al.setPeriodCells(tcells);
                             zf.setAll(al);
                             l.removeElementAt(0);
                             l.removeElementAt(0);
                             l.removeElementAt(0);
                             l.addElement("d");
                             v2.addElement(new Position(i,j));
                             l.addElement(v2);
                             l.addElement(bl2);
                         } 
                         else if(j < al.getPeriodLabels().length-1) {
                             if(tcells[i][j+1].getLessons().contains(bl2)) {
                                  tcells[i][j].removeLesson(bl2);
                                  tcells[i][j+1].removeLesson(bl2);
                                  bl2.setUntabled(2);
                                  bl2.clearPosition(new Position(i,j));
                                  bl2.clearPosition(new Position(i,j+1));
                                  al.addLesson(bl2); 
                                  mo.addElement(bl2);
                                  al.setPeriodCells(tcells);
                                  zf.setAll(al);
                                  l.removeElementAt(0);
                                  l.removeElementAt(0);
                                  l.removeElementAt(0);
                                  l.addElement("d");
                                  v2.addElement(new Position(i,j));
                                  l.addElement(v2);
                                  l.addElement(bl2);
                           }
                           else {
                                   tcells[i][j].removeLesson(bl2);
                                   bl2.setUntabled(1);
                                   bl2.clearPosition(new Position(i,j));
                                   al.addLesson(bl2);
                                   mo.addElement(bl2);
                                   al.setPeriodCells(tcells);
                                   zf.setAll(al);  
                                   l.removeElementAt(0);
                                   l.removeElementAt(0);
                                   l.removeElementAt(0);
                                   l.addElement("s");
                                   v2.addElement(new Position(i,j));
                                   l.addElement(v2);
                                   l.addElement(bl2);
                            }   }
                          else {
                                 tcells[i][j].removeLesson(bl2);
                                 bl2.setUntabled(1);
                                 bl2.clearPosition(new Position(i,j));
                                 al.addLesson(bl2);
                                 mo.addElement(bl2);
                                 al.setPeriodCells(tcells);
                                 zf.setAll(al);
                                 l.removeElementAt(0);
                                 l.removeElementAt(0);
                                 l.removeElementAt(0);
                                 l.addElement("s");
                                 v2.addElement(new Position(i,j));
                                 l.addElement(v2);
                                 l.addElement(bl2);
                         }                          
                 }
           else {//j == 0
                 if(tcells[i][j+1].getLessons().contains(bl2)) {    
                      tcells[i][j].removeLesson(bl2);
                      tcells[i][j+1].removeLesson(bl2);
                      bl2.setUntabled(2);
                      bl2.clearPosition(new Position(i,j));
                      bl2.clearPosition(new Position(i,j+1));
                      al.addLesson(bl2);
                      mo.addElement(bl2);
                      al.setPeriodCells(tcells);
                      zf.setAll(al);
                      l.removeElementAt(0);
                      l.removeElementAt(0);
                      l.removeElementAt(0);
                      l.addElement("d");
                      v2.addElement(new Position(i,j));
                      l.addElement(v2);
                      l.addElement(bl2);
                }
                else {
                       tcells[i][j].removeLesson(bl2);
                       bl2.setUntabled(1);
                       bl2.clearPosition(new Position(i,j));
                       al.addLesson(bl2);
                       mo.addElement(bl2);
                       al.setPeriodCells(tcells);
                       zf.setAll(al);
                       l.removeElementAt(0);
                       l.removeElementAt(0);
                       l.removeElementAt(0);
                       l.addElement("s");
                       v2.addElement(new Position(i,j));
                       l.addElement(v2);
                       l.addElement(bl2);
        
        }}}
        else if(type.equals("d")) {
              // For a double slot: no group lesson in the second cell means a single blocker,
              // queued as "s". Two different lessons are split into two singles that share one
              // avoid vector. The same lesson in both cells is queued as a double.
              Lesson bl3 = tcells[i][j+1].getLessByGroupName(tl.getGroup()); 
              if(bl3 == null) {
                   tcells[i][j].removeLesson(bl2);
                   bl2.setUntabled(1);
                   bl2.clearPosition(new Position(i,j));
                   al.addLesson(bl2);
                   mo.addElement(bl2);
                   al.setPeriodCells(tcells);
                   zf.setAll(al);  
                   l.removeElementAt(0);
                   l.removeElementAt(0);
                   l.removeElementAt(0);
                   l.addElement("s");
                   v2.addElement(new Position(i,j));
                   l.addElement(v2);
                   l.addElement(bl2);  
            } 
                else if(!bl2.isEqual(bl3)) {
                 //split the two blocking lessons
                  System.out.println("Splitter entered"); 
                  tcells[i][j].removeLesson(bl2);
                  tcells[i][j+1].removeLesson(bl3);
                  bl2.setUntabled(1);
                  bl3.setUntabled(1);
                  bl2.clearPosition(new Position(i,j));
                  bl3.clearPosition(new Position(i,j+1));
                  al.addLesson(bl2);
                  al.addLesson(bl3);
                  mo.addElement(bl2);
                  mo.addElement(bl3);
              
                  al.setPeriodCells(tcells);
                  zf.setAll(al);  
                  l.removeElementAt(0);
                  l.removeElementAt(0);
                  l.removeElementAt(0);
                  l.addElement("s");
                  v2.addElement(new Position(i,j));
                  v2.addElement(new Position(i,j+1));
                  l.addElement(v2);
                  l.addElement(bl2);  
                  l.addElement("s");
                  l.addElement(v2);
                  l.addElement(bl3);                
             } 
              else {
                 tcells[i][j].removeLesson(bl2);
                 tcells[i][j+1].removeLesson(bl2);
                 bl2.setUntabled(2);
                 bl2.clearPosition(new Position(i,j));
                 bl2.clearPosition(new Position(i,j+1));
                 al.addLesson(bl2);
                 mo.addElement(bl2);
                 al.setPeriodCells(tcells);
                 zf.setAll(al);  
                 l.removeElementAt(0);
                 l.removeElementAt(0);
                 l.removeElementAt(0);
                 l.addElement("d");
                 v2.addElement(new Position(i,j));
                 v2.addElement(new Position(i,j+1));
                 l.addElement(v2);
                 l.addElement(bl2);
         }
     }
     else if(type.equals("t")) {
         // For a triple slot, isEqual decides the split: one triple, a double then a single, a
         // single then a double, or three singles. In every case, each queued triple avoids all
         // three freed positions.
         Lesson bl3,bl4; 
         bl3 = tcells[i][j+1].getLessByGroupName(tl.getGroup()); 
         bl4 = tcells[i][j+2].getLessByGroupName(tl.getGroup()); 
         if(bl2.isEqual(bl3) && bl3.isEqual(bl4)) {
              //one triple lesson blocks all three periods
              tcells[i][j].removeLesson(bl2);
              tcells[i][j+1].removeLesson(bl2);
              tcells[i][j+2].removeLesson(bl2);
              bl2.setUntabled(3);
              bl2.clearPosition(new Position(i,j));
              bl2.clearPosition(new Position(i,j+1));
              bl2.clearPosition(new Position(i,j+2));
              al.addLesson(bl2);
              al.setPeriodCells(tcells);
              zf.setAll(al);
              l.removeElementAt(0);
              l.removeElementAt(0);
              l.removeElementAt(0);
              l.addElement("t");
              v2.addElement(new Position(i,j));
              v2.addElement(new Position(i,j+1));
              v2.addElement(new Position(i,j+2));
              l.addElement(v2);
              l.addElement(bl2);
         }
         else if(bl2.isEqual(bl3) && !bl3.isEqual(bl4)) {
               //a double followed by a single
               tcells[i][j].removeLesson(bl2);
               tcells[i][j+1].removeLesson(bl2);
               tcells[i][j+2].removeLesson(bl4);
               bl2.setUntabled(2);
               bl4.setUntabled(1);
               bl2.clearPosition(new Position(i,j));
               bl2.clearPosition(new Position(i,j+1));
               bl4.clearPosition(new Position(i,j+2));
               al.addLesson(bl2);
               al.addLesson(bl4);
               al.setPeriodCells(tcells);
               zf.setAll(al);
               l.removeElementAt(0);
               l.removeElementAt(0);
               l.removeElementAt(0);
               l.addElement("d");
               v2.addElement(new Position(i,j));
               v2.addElement(new Position(i,j+1));
               v2.addElement(new Position(i,j+2));
               l.addElement(v2);
               l.addElement(bl2);
               l.addElement("s");
               l.addElement(v2);
               l.addElement(bl4);
         }
         else if(bl3.isEqual(bl4) && !bl2.isEqual(bl3)) {
              //a single followed by a double
              tcells[i][j].removeLesson(bl2);
              tcells[i][j+1].removeLesson(bl3);
              tcells[i][j+2].removeLesson(bl3);
              bl2.setUntabled(1);
              bl3.setUntabled(2);
              bl2.clearPosition(new Position(i,j));
              bl3.clearPosition(new Position(i,j+1));
              bl3.clearPosition(new Position(i,j+2));
              al.addLesson(bl2);
              al.addLesson(bl3);
              al.setPeriodCells(tcells);
              zf.setAll(al);
              l.removeElementAt(0);
              l.removeElementAt(0);
              l.removeElementAt(0);
              l.addElement("s");
              v2.addElement(new Position(i,j));
              v2.addElement(new Position(i,j+1));
              v2.addElement(new Position(i,j+2));
              l.addElement(v2);
              l.addElement(bl2);
              l.addElement("d");
              l.addElement(v2);
              l.addElement(bl3);
         }
         else {
              //three single lessons
              tcells[i][j].removeLesson(bl2);
              tcells[i][j+1].removeLesson(bl3);
              tcells[i][j+2].removeLesson(bl4);
              bl2.setUntabled(1);
              bl3.setUntabled(1);
              bl4.setUntabled(1);
              bl2.clearPosition(new Position(i,j));
              bl3.clearPosition(new Position(i,j+1));
              bl4.clearPosition(new Position(i,j+2));
              al.addLesson(bl2);
              al.addLesson(bl3);
              al.addLesson(bl4);
              al.setPeriodCells(tcells);
              zf.setAll(al);
              l.removeElementAt(0);
              l.removeElementAt(0);
              l.removeElementAt(0);
              l.addElement("s");
              v2.addElement(new Position(i,j));
              v2.addElement(new Position(i,j+1));
              v2.addElement(new Position(i,j+2));
              l.addElement(v2);
              l.addElement(bl2);
              l.addElement("s");
              l.addElement(v2);
              l.addElement(bl3);
              l.addElement("s");
              l.addElement(v2);
              l.addElement(bl4);
         }
     }    
  return l; 
}

public void setRoomChoice(int i) {
    roomchoice = i;
}        

public int getRoomChoice() {
    return roomchoice;
}

/**
 * The position and tabled count are recorded only if the cell accepts the lesson.
 */
public void addSingleLesson(int i,int j,Lesson ls) {
    Lesson l2 = ls;
    if(tcells[i][j].addLesson(l2)) {
     l2.setPosition(new Position(i,j));
     l2.setTabled();
     al.addLesson(l2);
     zf.setAll(al);
    }
}

/**
 * The first cell keeps the lesson even when the second refuses it, since nothing here takes it out
 * again.
 */
public void addDoubleLesson(int i,int j,Lesson ls) {
    Lesson l2 = ls;
    if(tcells[i][j].addLesson(l2) && tcells[i][j+1].addLesson(l2)) {
     l2.setPosition(new Position(i,j));
     l2.setPosition(new Position(i,j+1));
     l2.setTabled();
     l2.setTabled();
     al.addLesson(l2);
     zf.setAll(al);
    }
}

/**
 * The three adds stop at the first refusal, and earlier accepted cells keep the lesson. Positions
 * and counts are recorded only when all three accept.
 */
public void addTripleLesson(int i,int j,Lesson l2) {
    if(tcells[i][j].addLesson(l2) && tcells[i][j+1].addLesson(l2) && tcells[i][j+2].addLesson(l2)) {
     l2.setPosition(new Position(i,j));
     l2.setPosition(new Position(i,j+1));
     l2.setPosition(new Position(i,j+2));
     l2.setTabled();
     l2.setTabled();
     l2.setTabled();
     al.addLesson(l2);
     zf.setAll(al);
    }
}

 /**
  * Returns the first room in al's room list with no lesson in that cell, or a new room named FR
  * when every listed room is booked.
  */
 public Room getFreeRoom(Position p) {
    Room mroom = new Room("FR","standard","x");
    Vector rolv;
    rolv = al.getRooms();
    Room tempr;
    Period m = al.getTCells()[p.getRow()][p.getColumn()];
    //find the first room not booked in this period
    for(int j=0;j<rolv.size();j++) {
        tempr = (Room)rolv.elementAt(j);
        //if cell does not contain room then free
        if(m.getLessByRoomName(tempr) == null) {
            mroom = tempr;
            break;
        }
    }
    return mroom;
    
}

/**
 * Returns every room in al's list with no lesson in that cell; the result is empty when all are
 * booked.
 */
Vector getFreeRooms(Position p) {
    Vector rolv;
    rolv = al.getRooms();
    Room tempr;
    Period m = al.getTCells()[p.getRow()][p.getColumn()];
    Vector freeroo = new Vector();
    //collect all rooms not booked in this period
    for(int j=0;j<rolv.size();j++) {
        tempr = (Room)rolv.elementAt(j);
        //if cell does not contain room then free
        if(m.getLessByRoomName(tempr) == null) {
            freeroo.addElement(tempr);
        }
    }
    return freeroo;
    
}

/**
 * False if any lesson in the period has the same teacher or the same room, compared with equals.
 */
boolean TRfree(Period m,Lesson ls) {
    Lesson l;
    Vector l10 = m.getLessons();
    boolean free = true;
    for(int i = 0;i<l10.size();i++) {
         l = (Lesson) l10.elementAt(i);
         if(l.getTeacher().equals(ls.getTeacher())) {
             free = false;
             //break from loop
             break;
         }         
         if(l.getRoom().equals(ls.getRoom())) {
             free = false;
             break;
         }  
     }
    return free;
 }

/**
 * Teacher-only version of TRfree; findSlot uses it where the room is allowed to clash.
 */
public boolean teacherFree(Period m,Lesson ls) {
    Lesson l;
    Vector l10 = m.getLessons();
    boolean free = true;
    for(int i = 0;i<l10.size();i++) {
         l = (Lesson) l10.elementAt(i);
         if(l.getTeacher().equals(ls.getTeacher())) {
             free = false;
             //break from loop
             break;
         }   
   
     }
    return free;
 }
 
/**
 * Room-only check, compared with equals.
 */
public boolean roomFree(Period m,Lesson ls) {
 Lesson l;
    Vector l10 = m.getLessons();
    boolean free = true;
    for(int i = 0;i<l10.size();i++) {
         l = (Lesson) l10.elementAt(i);
         //check if assigned room is free
         if(l.getRoom().equals(ls.getRoom())) {
             free = false;
             break;
         }   
     }
 
 return free;    
 
}
 
/**
 * The group is busy if a standard lesson of the same group is in the period, or an optional lesson
 * whose blocked groups list the group's name. An optional block over 7A and 7B makes 7A busy.
 */
boolean Gfree(Period m,Lesson ls) {
    Lesson l;
    Vector l10 = m.getLessons();
    boolean free = true;
    for(int i = 0;i<l10.size();i++) {
         l = (Lesson) l10.elementAt(i);
         if(l.getGroup().getType().equals("optional")) {
             Vector bl = l.getBlockedGroups();
          if(bl.contains(ls.getGroup().getName())) {   
                  free = false;
                  //break from loop
                  return free;
          }
      }
         else if(l.getGroup().equals(ls.getGroup())) {
         free = false;
         return free;
      }   
    }
    return free;
 }  
 
 /**
  * Counts cells over the whole week with no lesson for the group; AutoFit needs 2 for a double and
  * 1 for a single.
  */
 public int getNoOfEmptySlots(Lesson k) {
       Period [][] tc = al.getTCells(); 
       int empty = 0;
       Group g = k.getGroup();
       for(int i=0;i<al.getWeekdays().length;i++) {    
            for(int j=0;j<al.getPeriodLabels().length;j++) { 
               if(tc[i][j].getLessByGroupName(g) == null)
                       empty ++;
            }
       }
       return empty;
}
 
 /**
  * Counts free pairs that start only on even periods (0-1, 2-3, and so on). With 7 periods a day
  * the last period is never paired, and a free pair at 1-2 is not counted.
  */
 public int getNoOfEmptyDoubleSlots(Lesson k) {
       Period [][] tc = al.getTCells(); 
       Lesson ml = k;
       int empty = 0;
       Vector timr = new Vector();
       Group g = ml.getGroup();
       Lesson ls1,ls2 = null;
       for(int i=0;i<al.getWeekdays().length;i++) {    
            for(int j=0;j<al.getPeriodLabels().length;j++) { 
               ls1 = tc[i][j].getLessByGroupName(g);
               ls2 = ml;
               if(j%2 == 0 && j < al.getPeriodLabels().length-1 ) { 
                 ls2 = tc[i][j+1].getLessByGroupName(g);
               if(ls1 == null && ls2 == null) {
                   timr.addElement(new Position(i,j));
                   timr.addElement(new Position(i,j+1));
               }
            }
         }    
     }
     if(!timr.isEmpty())
         empty = timr.size()/2;
  return empty;
}
        
 
  /**
   * Lists every 0-based cell with no lesson for the group.
   */
  public Vector getEmptySlots(Lesson k) {
       Period [][] tc = al.getTCells(); 
       Vector timr = new Vector();
       Group g = k.getGroup();
       for(int i=0;i<al.getWeekdays().length;i++) {    
            for(int j=0;j<al.getPeriodLabels().length;j++) { 
               if(tc[i][j].getLessByGroupName(g) == null) 
                timr.addElement(new Position(i,j));
            }
       }
       return timr;
}
 

/**
 * True only when the group has a lesson in every cell of the grid from rl. The scan stops after
 * the first day that has a free cell.
 */
public boolean gridFull(Lesson k,AllLessons rl) {
       boolean bubble = false;
       Period [][] tc = rl.getTCells(); 
       int empty = 0;
       Group g = k.getGroup();
       for(int i=0;i<rl.getWeekdays().length;i++) {    
            for(int j=0;j<rl.getPeriodLabels().length;j++) { 
                   if(tc[i][j].getLessByGroupName(g) == null) 
                       empty ++;
               }
               if(empty > 0)
               break;
       }
       if(empty==0)
           bubble =true;
       return bubble;
}

 /**
  * FIT: with a standard lesson loaded it fits ls, and with a block loaded it fits the block. With
  * neither, it first parses the table as a new lesson and fits only if that sets ls or ols.
  */
 void button1_actionPerformed(ActionEvent event) {
if(al == null) {
 mess.setMessage("No table constructed- run timetabling wizard first.");
 mess.display();
}
else if(ls != null) {
newless = false;        
           fitLesson();
  }
  else if(!ols.isEmpty()) { 
         newless = true;
         fitLesson();
  }
        else {
            readNewLesson();
            if(ls != null) {
        newless = false;
        fitLesson();
     }
     else if(!ols.isEmpty()) { 
           // YES returns without fitting so another lesson of the same block can be entered first.
           jtext.setText("Do you wish to enter another lesson in the same optional block?");
               jmessage.show();
               if(jresult.equals("YES"))
                    return;
               else {
              newless = true;
            fitLesson();
            }
       }
     }
 }
     
     
         /**
          * Empties row 1 and all four position fields. The row 0 sub-headings and the selection
          * fields are left alone.
          */
         void clear () {
            cels[1][0] = "";
            cels[1][1] = "";
            cels[1][2] = "";
            cels[1][3] = "";
            cels[1][4] = "";
            cels[1][5] = "";
            cels[1][6] = "";
            cels[1][7] = "";
            cels[1][8] = "";
            cels[1][9] = "";
            cels[1][10] = "";
            eds2.setCells(cels);  
          textField3.setText("");
          textField4.setText("");
          textField5.setText("");
            textField6.setText("");
        }  
          
         void button2_actionPerformed(ActionEvent event) {
           clear();
         }

         /**
          * DONE closes only this frame.
          */
         void button3_actionPerformed(ActionEvent event) {
            this.dispose();     
         }

         /**
          * Fix works on standard lessons only: ol is ignored.
          */
         void button4_actionPerformed(ActionEvent event) {
            jtext.setText("Do you wish to fix this lesson so that it cannot be moved?");
            jmessage.show();
            if(jresult.equals("YES")) {
               if(ls != null) {
                  Teacher t = ls.getTeacher();
                 // Load 150 is the value fixed() checks, so findSlot will not displace this
                 // lesson.
                 t.setLoad(150);
                   ls.setTeacher(t);
                   al.addLesson(ls);
                   zf.setAll(al);
               }       
            }
            else
                  return;
         }
         
         void textField2_textValueChanged(TextEvent TextEvent1) {
         
         }  
         
         void textField3_keyPressed(KeyEvent KeyEvent1) {
            
         }  
         
         void textField3_mouseClicked(MouseEvent MouseEvent1) {
         
         }  

         /**
          * REMOVE follows the same choice as FIT: ls, then the block, then a newly parsed lesson.
          */
         void button5_actionPerformed(ActionEvent event) {
            if(al == null) {
                mess.setMessage("No table constructed- run timetabling wizard first");
                mess.display();
            }
        
        else if(ls != null) {
        newless = false;        
       removeLesson(); 
      }
      else if(!ols.isEmpty()) { 
          newless = true;
          removeLesson();
      }
            else {
                   readNewLesson();
                   if(ls != null) {
                        newless = false;
                     removeLesson();
      }
      else if(!ols.isEmpty()) { 
          newless = true;
              removeLesson();
        }
       }
      
      }
         
         /**
          * displayLesson must run first, because it sets ls and ol. With neither set (no lesson
          * matches, as for "<no lessons>") there are no possible positions to look for.
          */
         public void button6_actionPerformed (ActionEvent event) {
              displayLesson();
              displayCurrentPositions();
              if(ls != null || ol != null)
                 displayPossiblePositions();    
        }
         
         /**
          * YES asks for a double and NO for a single; CANCEL does nothing. Blocks are refused
          * here. The empty-slot check counts any free cells for the group, not adjacent pairs.
          */
         public void button7_actionPerformed (ActionEvent event) {
            jtext.setText("Do you wish to fit a Double or a single lesson? YES = Double NO=Single ");
            jmessage.show();
            if(jresult.equals("YES")){ 
               if(ls != null) {
                   if(getNoOfEmptySlots(ls) < 2) {
                       mess.setMessage("There are not enough empty slots to fit the lesson. Create some some slots first.");
                       mess.display();
                   }
                   else 
                      fitIt(ls,"d");
               }
               else {
                    mess.setMessage("You are trying to autofit a block.Please use fit button");
                    mess.display();
               }
            }
            else if(jresult.equals("NO")) {
                if(ls != null) {
                    if(getNoOfEmptySlots(ls) < 1 ) {
                       mess.setMessage("There are not enough empty slots to fit the lesson. Create some some slots first.");
                       mess.display();
                    }
                    else 
                      fitIt(ls,"s"); 
                }
                else {
                    mess.setMessage("You are trying to autofit a block.Please use fit button");
                    mess.display();
               }
            }     
         }
        
    
         /**
          * Delete removes ls, or ol for a block, through deleteLesson, which also replaces this
          * frame with a refreshed one.
          */
         void menuItem1_actionPerformed(ActionEvent ActionEvent1) {
             jtext.setText("This will permanently delete the selected lesson from the database. Do you wish to continue?");
             jmessage.show();
             if(jresult.equals("YES")) {
                 if(ls != null) 
                     deleteLesson(ls);
                 else if(ol != null) 
                     deleteLesson(ol);
                 else {
                     mess.setMessage("There is no lesson selected");      
                     mess.display();
                 } 
             }
         }

         
         /*Handler methods*/
         void jbutton1_actionPerformed(ActionEvent ActionEvent1) {
            // Storing the answer before disposing means the show() call in the asking method
            // returns with jresult already set.
            jresult = "YES";
            jmessage.dispose();
            //dispose of the result form    
         }  

         void jbutton2_actionPerformed(ActionEvent ActionEvent1) {
          jresult = "NO";
            jmessage.dispose();
            //dispose of the result form       
         }  

         void jbutton3_actionPerformed(ActionEvent ActionEvent1) {
          jresult = "CANCEL";
            this.jmessage.dispose();
            //dispose of the result form 
         }  

         /**
          * OK only closes jmessage2.
          */
         void jbutton4_actionPerformed(ActionEvent ActionEvent1) {
             jresult2 = "OK";
             jmessage2.dispose();
         }  

  
         void jbutton5_actionPerformed(ActionEvent ActionEvent1) {
             jresult2 = "OK";
             // getSelectedValue gives null when no room is selected, and freeroom then becomes
             // null.
             freeroom = (String) jlist.getSelectedValue();
             jmessage3.dispose();
        }  

  
}//end class Fit

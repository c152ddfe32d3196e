/*
 * Main window of a timetabling program: it builds the menus, toolbar, two tab rows and one JClass
 * table, and draws the timetable held in the shared model `all`. The table can show a master grid,
 * per-teacher, per-group, per-room and per-subject grids, and statistics lists. Data comes in from
 * the editor frames e2 and e3 (setNewTable, createLessons) or from a serialized file
 * (retrieveTable); setTable then rebuilds the sorted tab lists and shows the master grid. Choosing
 * a first-row tab sets currentObjectType, and updateTable then sends control to the matching cell
 * builder. The prSelect flag stops the tab listeners from reacting while code itself relabels or
 * reselects tabs. Edits and swaps go back into `all` through commitMasterChanges and swapCells and
 * set dirty, which the save, open and close paths check through the modal yes/no/cancel dialog
 * jmessage.
 */
package ZalvoDex;

import borland.jbcl.control.BevelPanel;
import borland.jbcl.control.ButtonBar;
import borland.jbcl.control.ColorChooser;
import borland.jbcl.control.DecoratedFrame;
import borland.jbcl.control.Filer;
import borland.jbcl.control.FontChooser;
import borland.jbcl.control.StatusBar;
import borland.jbcl.control.TabsetControl;
import borland.jbcl.layout.XYLayout;
import borland.jbcl.model.VectorSelectionEvent;
import borland.jbcl.model.VectorSubfocusAdapter;
import borland.jbcl.model.VectorSubfocusEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.JToolBar;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import jclass.bwt.JCGroupBox;
import jclass.bwt.JCSeparator;
import jclass.table3.EditableVectorDataSource;
import jclass.table3.JCCellRange;
import jclass.table3.JCEnterCellEvent;
import jclass.table3.JCPrintAdapter;
import jclass.table3.JCPrintEvent;
import jclass.table3.JCPrintPreview;
import jclass.table3.JCPrintTable;
import jclass.table3.TableDataEvent;

/**
 * Frame whose fields also hold the state shared by every view. `all` is the model,
 * currentObjectType and currentname say which grid is showing, currentCells and currentDataSource
 * hold what was last drawn, and previousCell and currentCell hold the cells picked for a swap.
 */
public class Zframe extends DecoratedFrame {

	/**
	 * When true, an optional group is shown by the text between the parentheses of its name.
	 * menuItem7 toggles it; setMasterTable and the get*Cells builders read it. Example: the name
	 * 10A10B(3) built in setNewTable is shown as 3.
	 */
	boolean shortnames=true;
	/**
	 * Flipped by menuItem6, which then redraws the current view through updateTable.
	 */
	boolean shorternames=false;
  Color darkKhaki=new Color(189,183,107);
  Color khaki=new Color(240,230,140);
  Color firebrick=new Color(178,34,34);
  Color tan=new Color(210,180,140);
  Color saddleBrown=new Color(139,69,19);
  Color sandyBrown=new Color(244,164,96);
  Color burlywood=new Color(222,184,135);
  
 
  String filename;
  /**
   * Cell spans for the groups master view: one range per weekday over the row-label column, plus
   * one per optional lesson that covers its blocked groups. It is emptied at the start of
   * setGroupMaster and again in getGroupMasterCells.
   */
  Vector dispans=new Vector();  
 JToolBar jToolBar1 = new JToolBar();
  /**
   * Localised labels. Every key passed to getString below must exist in the ZalvoDex.Res bundle,
   * or ResourceBundle throws MissingResourceException.
   */
  ResourceBundle res=ResourceBundle.getBundle("ZalvoDex.Res");
  JButton jButton1 = new JButton();
  JButton jButton3 = new JButton();
  JButton jButton4 = new JButton();
  JButton jButton5 = new JButton();
  JButton jButton6 = new JButton();
  /**
   * Modal yes/no/cancel dialog shared by every confirmation. show() blocks until a button or a
   * window close stores the answer in jresult and disposes the dialog, so callers read jresult
   * right after show().
   */
  JDialog jmessage=new JDialog(this,"message",true);
  JButton jbutton1=new JButton("YES");
  JButton jbutton2=new JButton("NO");
	JButton jbutton3=new JButton("CANCEL");
	JPanel jpanel=new JPanel();
	JLabel jlabel=new JLabel();
	/**
	 * Answer to the last jmessage prompt: YES, NO or CANCEL. It starts as CANCEL and is
	 * overwritten each time a button is pressed or the dialog window is closed.
	 */
	String jresult="CANCEL";
	 /**
	  * Question text of jmessage; each confirmation sets it just before calling show().
	  */
	 JTextPane jtext=new JTextPane();
  /**
   * True after a master variant has been drawn. The first later call to updateTable then reapplies
   * row height, alignment, font and editability and clears the flag, so moving between entries of
   * one view keeps the formatting already set.
   */
  boolean newtable=true;
  /**
   * Counts print and preview requests in this session. From the second request on, the three print
   * handlers show a notice window and return without printing.
   */
  int printcount=0;
	boolean sortChanged=false;
	/**
	 * Statistics window, created on first use by jButton6 and reused after that.
	 * showUntabledLessons and the show*Stats methods write their tables into it, and setNewTable
	 * drops it.
	 */
	LessonStats ls=null;
	
	
	/**
	 * Holds the table in its centre; it sits in the centre of bevelPanel1, below the second tab
	 * row.
	 */
	BevelPanel tablepanel=new BevelPanel();
	/**
	 * Guard flag. Code sets it before it changes tab labels or the selected tab, so the subfocus
	 * handlers clear it and skip the rebuild instead of redrawing the table in the middle of an
	 * update.
	 */
	boolean prSelect=false;
  BorderLayout borderLayout1 = new BorderLayout();
  XYLayout xYLayout2 = new XYLayout();
  BevelPanel bevelPanel1 = new BevelPanel();
  MenuBar menuBar1 = new MenuBar();
  Menu menuFile = new Menu();
  MenuItem menuFileExit = new MenuItem();
  Menu menuHelp = new Menu();
  MenuItem menuHelpAbout = new MenuItem();
  ButtonBar buttonBar = new ButtonBar();
 
  StatusBar statusBar = new StatusBar();
  StatusBar status2=new StatusBar();
 
  TabsetControl tabsetControl1= new TabsetControl();
  TabsetControl tabsetControl2= new TabsetControl();
  TabsetControl tabsetControl3 = new TabsetControl();
  TabsetControl tabsetControl4 = new TabsetControl();
  MenuItem menuItem1 = new MenuItem();
  MenuItem menuItem2 = new MenuItem();
  MenuItem menuItem3 = new MenuItem();
  MenuItem menuItem4 = new MenuItem();
  Menu menu1 = new Menu();
  MenuItem menuItem7 = new MenuItem();
  /**
   * File dialog for open and save. Its directory plus the chosen file name form the full path, and
   * saveFile later reuses its directory together with currFileName.
   */
  Filer filer1 = new Filer();
	/**
	 * The whole timetable model. It is null until a file is opened or lessons are created, and the
	 * view builders expect it to be set.
	 */
	AllLessons all=null;
	Panel ph=new Panel();
	Panel ps=new Panel();
	TextField txf=new TextField();
  /**
   * File name only, without its directory. Untitled marks a table that has never been saved, which
   * makes saveFile open the Save As dialog.
   */
  String currFileName = "";
  /**
   * Set by every change to the model (new table, committed edits, swaps) and cleared after a
   * successful save. The close, exit, new and open paths check it before discarding data.
   */
  public boolean dirty = false;
  Vector tab2=new Vector(5,2);
  /**
   * The only table component. Every view swaps its data source and formatting rather than creating
   * a new table.
   */
  TTable currentTable=null;
  TTable editTable=null;
  /**
   * Data source of the master and single-entity views. commitMasterChanges and cellChanged read
   * the edited cell text back from it.
   */
  DatSource currentDataSource=null;
	/**
	 * Shared by the three master variants (groups, teachers, rooms). Each one resizes it and
	 * replaces its labels and cells before setting it on the table.
	 */
	EditableVectorDataSource eds1=new EditableVectorDataSource();
  /**
   * Text last written into the table. cellChanged compares the data source against it to find the
   * cells the user edited.
   */
  String[][] currentCells=null;
  /**
   * Which view is showing: Blank, Master, Teacher, Group, Room or Dept. updateTable, cellChanged
   * and swapCells branch on it.
   */
  String currentObjectType=null;
	int editCount=0;
  MenuItem menuItem9 = new MenuItem();
	
  /**
   * Editor frames. e2 holds school, week and period structure, and e3 the lesson rows; setNewTable
   * and createLessons read both, so both must exist before those methods run.
   */
  EditFrame2 e2;
  EditFrame3 e3;
  EditFrame4 e4;
  EditFrame5 e5;
	EditFrame6 e6;

  /**
   * Sorted entity names used as labels of the second tab row. setTabs and setTable rebuild them
   * from the model.
   */
  Vector teacherTabs=new Vector();
  Vector groupTabs=new Vector();
  Vector roomTabs=new Vector();
  Vector deptTabs=new Vector();
 
  JCSeparator jCSeparator1 = new JCSeparator();
  JCSeparator jCSeparator2 = new JCSeparator();
  JCSeparator jCSeparator3 = new JCSeparator();
  JCSeparator jCSeparator4 = new JCSeparator();
  JCGroupBox jCGroupBox1 = new JCGroupBox();
  String currentname; 
  /**
   * Two cells picked for a swap. Every view change sets them to null so that a swap never mixes
   * cells of two different grids; swapCells needs both to be set.
   */
  Position currentCell=null;
  Position previousCell=null;
  /**
   * Print job and preview window, made fresh for each print or preview request.
   */
  JCPrintTable pt;
  JCPrintPreview pp;
	Button prin=new Button();
	/**
	 * Progress and notice window shown while tables are built, opened or saved.
	 */
	SMessage mess;
  Menu menu3 = new Menu();
  Menu menu4 = new Menu();
  Menu menu5 = new Menu();
  MenuItem menuItem10 = new MenuItem();
  MenuItem menuItem12 = new MenuItem();
  Menu menu6 = new Menu();
  Menu menu7 = new Menu();
  MenuItem menuItem11 = new MenuItem();
  MenuItem menuItem13 = new MenuItem();
  Panel cardpanel = new Panel();
  CardLayout cdl=new CardLayout(5,0);
  Menu menu8 = new Menu();
  MenuItem menuItem15 = new MenuItem();
  MenuItem menuItem16 = new MenuItem();
  FontChooser fc=new FontChooser();
  /**
   * Font names from the AWT toolkit; the first entry seeds both the master font and the
   * user-chosen font.
   */
  String []fontl=Toolkit.getDefaultToolkit().getFontList();
  /**
   * Font of the master variants. choicefont is the font of the single-entity views and is replaced
   * through the Font menu.
   */
  Font masterfont=new Font(fontl[0],Font.PLAIN,12);
  Font choicefont=new Font(fontl[0],Font.PLAIN,12);
  Font currentfont;
  /**
   * Colour chooser shared by the three colour menu items; each item loads it with the current
   * colour before showing it.
   */
  ColorChooser cc=new ColorChooser();
  MenuItem menuItem17 = new MenuItem();
  MenuItem menuItem14 = new MenuItem();
  BorderLayout borderLayout2 = new BorderLayout();
  GridLayout gridLayout1 = new GridLayout();
  MenuItem menuItem18 = new MenuItem();
  MenuItem menuItem19 = new MenuItem();
  MenuItem menuItem20 = new MenuItem();
  MenuItem menuItem21 = new MenuItem();
  MenuItem menuItem22 = new MenuItem();
  MenuItem menuItem6 = new MenuItem();
  MenuItem menuItem5 = new MenuItem();
  /**
   * Builds the whole window through jbInit. An exception there is only printed, so a partly built
   * frame can still be returned.
   */
  public Zframe() {
	
	try {
     jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

	/**
	 * Puts every lesson back into the untabled state and clears its stored position, leaving the
	 * lesson list itself unchanged. An empty list is skipped.
	 */
	public void reset(){
		Vector v=all.getLessons();
		Lesson ls;
		if(!v.isEmpty()){
			for(int i=0;i<v.size();i++){
				ls=(Lesson)v.elementAt(i);
				ls.setUntabled();
				ls.clearPosition();
			}
		}
	}			

	/**
	 * Like reset, but only for lessons whose group type is standard; each one is also passed to
	 * all.setLesson before it is cleared. Lessons of optional groups keep their place.
	 */
	public void removeStandards(){
		Vector v=all.getLessons();
		Lesson ls;
		if(!v.isEmpty()){
			for(int i=0;i<v.size();i++){
				ls=(Lesson)v.elementAt(i);
				if((ls.getGroup().getType()).equals("standard")){
					all.setLesson(ls);
					ls.setUntabled();
					ls.clearPosition();
				}
			}
		}
	}			




  //Component initialization
 public void jbInit() throws Exception  {
 // Layout: the header panel ph (top tabs, separators, toolbar) goes north, and bevelPanel1 in the
 // centre holds the second tab row, the table panel and the status area. Listeners are added after
 // the components exist, so each handler can use the fields it touches.
 this.setLayout(borderLayout1);
 Dimension dd=Toolkit.getDefaultToolkit().getScreenSize();
 this.setSize(dd.width,dd.height-(2*23));
 this.setTitle("SchoolMason Version 1.4");
 // Modal, so show() in the confirmation paths blocks until a button answers.
 jmessage.setModal(true);
  this.addWindowListener(new Zframe_this_windowAdapter(this));
  menuFile.setLabel("File");
  menuFileExit.setLabel("Exit");
  menuFileExit.addActionListener(new Zframe_menuFileExit_ActionAdapter(this));
  menuHelp.setLabel(res.getString("Help"));
  menuHelpAbout.setLabel("About");
  menuHelpAbout.addActionListener(new Zframe_menuHelpAbout_ActionAdapter(this));
	cc.setTitle("Color");
	fc.setTitle("Font");
	cc.setFrame(this);
	fc.setFrame(this);
 jToolBar1.setLayout(gridLayout1);
  jToolBar1.setPreferredSize(new Dimension(400,18));
  
  bevelPanel1.setBevelOuter(1);
 jmessage.getContentPane().setLayout(new BorderLayout());
 jmessage.getContentPane().add(jtext,BorderLayout.CENTER);
	jpanel.setLayout(new FlowLayout());
	// The three dialog buttons each store their answer in jresult and dispose the dialog, which
	// returns control to the caller of show().
	jbutton1.addActionListener(new ActionListener() {
	public void actionPerformed(ActionEvent e){
	jbutton1_actionPerformed(e);	
	}
	});
	jbutton2.addActionListener(new ActionListener() {
	public void actionPerformed(ActionEvent e){
	jbutton2_actionPerformed(e);	
	}
	});
	jbutton3.addActionListener(new ActionListener() {
	public void actionPerformed(ActionEvent e){
	jbutton3_actionPerformed(e);	
	}
	});
	// Closing the dialog window counts as CANCEL, so closing it never lets the previous answer
	// leak into the current prompt.
	jmessage.addWindowListener(new WindowAdapter() {
	public void windowClosing(WindowEvent e){
	jbutton3_actionPerformed(null);
	}
	});
	jpanel.add(jbutton1);
	jpanel.add(jbutton2);
	jpanel.add(jbutton3);
	jpanel.setBackground(SystemColor.control);
 jmessage.getContentPane().add(jpanel,BorderLayout.SOUTH);
		jmessage.setSize(300,200);
 		Dimension d= Toolkit.getDefaultToolkit().getScreenSize();
 		Dimension e= jmessage.getSize();
		// Centres the dialog on screen. Example: on a 1024x768 screen a 300x200 dialog goes to
		// ((1024-300)/2, (768-200)/2) = (362, 284).
		jmessage.setLocation((d.width-e.width)/2,(d.height-e.height)/2);
		// Placeholder text; every prompt overwrites it before the dialog is shown.
		jtext.setText("I hoope this will wrap automatically so that I don't have to do anything else after this");
   jToolBar1.add(jButton1);
  jToolBar1.add(jButton3);
  jToolBar1.add(jButton4);
  jToolBar1.add(jButton5);
  jToolBar1.add(jButton6);
	jToolBar1.setBackground(SystemColor.control);
  jButton1.setText("Fit");
  jButton3.setText(res.getString("Print"));
  jButton4.setText(res.getString("Open"));
  jButton5.setText(res.getString("Save"));
  jButton6.setText(res.getString("Stats"));
  jButton1.setPreferredSize(new Dimension(65,30));
  jButton3.setPreferredSize(new Dimension(65,30));
  jButton4.setPreferredSize(new Dimension(65,30));
  jButton5.setPreferredSize(new Dimension(65,30));
  jButton6.setPreferredSize(new Dimension(65,30));
 
  // Icon paths are relative to the working directory, so the Images folder must sit beside the
  // place the program is started from.
  jButton1.setIcon(new ImageIcon("Images\\691.gif"));
  jButton3.setIcon(new ImageIcon("Images\\PaprGraf.gif"));
  jButton4.setIcon(new ImageIcon("Images\\Comtext.gif"));
  jButton5.setIcon(new ImageIcon("Images\\Disk2red.gif"));
  jButton6.setIcon(new ImageIcon("Images\\GrafSpec.gif"));
	
 jButton1.setBackground(SystemColor.control);
 jButton1.setBorderPainted(false);
 jButton3.setBorderPainted(false);
 jButton4.setBorderPainted(false);
 jButton5.setBorderPainted(false);
 jButton6.setBorderPainted(false);
 jButton3.setBackground(SystemColor.control);
 jButton4.setBackground(SystemColor.control);
 jButton5.setBackground(SystemColor.control);
 jButton6.setBackground(SystemColor.control);
 jButton1.setBorder(BorderFactory.createRaisedBevelBorder());
 jButton3.setBorder(BorderFactory.createRaisedBevelBorder());
 jButton3.setToolTipText(res.getString("Print_current_Table"));
  // The border is painted only while the pointer is over the button, which gives a hover effect;
  // each jButtonN_mouseEntered and mouseExited pair switches it on and off.
  jButton3.addMouseListener(new MouseAdapter() {
  public void mouseEntered(MouseEvent e) {
    jButton3_mouseEntered(e);
  }
  public void mouseExited(MouseEvent e) {
    jButton3_mouseExited(e);
  }
  });
  jButton4.setBorder(BorderFactory.createRaisedBevelBorder());
  jButton4.setToolTipText(res.getString("Open_existing_table"));
  jButton4.addMouseListener(new MouseAdapter() {
  public void mouseEntered(MouseEvent e) {
    jButton4_mouseEntered(e);
  }
  public void mouseExited(MouseEvent e) {
    jButton4_mouseExited(e);
  }
  });
  jButton5.setBorder(BorderFactory.createRaisedBevelBorder());
  jButton5.setToolTipText(res.getString("Save_current_Table"));
  jButton5.addMouseListener(new MouseAdapter() {
  public void mouseEntered(MouseEvent e) {
    jButton5_mouseEntered(e);
  }
  public void mouseExited(MouseEvent e) {
    jButton5_mouseExited(e);
  }
  });
  jButton6.setBorder(BorderFactory.createRaisedBevelBorder());
  jButton6.setToolTipText(res.getString("Show_table_statistics"));
  jButton6.addMouseListener(new MouseAdapter() {
  public void mouseEntered(MouseEvent e) {
    jButton6_mouseEntered(e);
  }
  public void mouseExited(MouseEvent e) {
    jButton6_mouseExited(e);
  }
  });
 
 
  jButton1.setOpaque(true);
  jButton1.setToolTipText("Fit individual lessons");
  jButton1.addMouseListener(new MouseAdapter() {
  public void mouseEntered(MouseEvent e) {
    jButton1_mouseEntered(e);
  }
  public void mouseExited(MouseEvent e) {
    jButton1_mouseExited(e);
  }
  });
  jButton1.setRolloverEnabled(true);
  jButton3.setRolloverEnabled(true);
  jButton4.setRolloverEnabled(true);
  jButton5.setRolloverEnabled(true);
	jToolBar1.setFloatable(false);
	jToolBar1.setBackground(SystemColor.control);

  tabsetControl1 .setForeground(Color.black);
  tabsetControl1 .setBackground(SystemColor.control);
  // First tab row: choosing a view type. The selection adapter and the subfocus listener below
  // both receive its events.
  tabsetControl1 .addSelectionListener(new Zframe_tabsetControl1_selectionAdapter(this));
  tabsetControl1 .setPreferredSize(new Dimension(150,20));

  tabsetControl2 .setForeground(Color.black);
  tabsetControl2 .setBackground(SystemColor.control);
  
	// Dotted placeholder labels shown until a timetable is loaded; clearTable and menuItem17
	// restore the same set.
	String tinit[]={"......","......","......","......","......","......",
	"......","......","......","......","......","......","......","......",
	"......","......","......","......","......","......","......","......",
	"......","......","......","......"};
	tabsetControl2 .setLabels(tinit);
	tabsetControl2 .addSelectionListener(new Zframe_tabsetControl2_selectionAdapter(this));
 
  tabsetControl3 .setForeground(Color.black);
  tabsetControl3 .addSelectionListener(new Zframe_tabsetControl3_selectionAdapter(this));
  tabsetControl4 .addSelectionListener(new Zframe_tabsetControl4_selectionAdapter(this));

  menuItem1.setLabel(res.getString("New"));
  menuItem1.addActionListener(new Zframe_menuItem1_actionAdapter(this));
 
  menuItem2.setLabel(res.getString("Open"));
  menuItem2.addActionListener(new Zframe_menuItem2_actionAdapter(this));
 
  menuItem3.setLabel(res.getString("Save"));
  menuItem3.addActionListener(new Zframe_menuItem3_actionAdapter(this));
 
  menuItem4.setLabel(res.getString("Save_As"));
  menuItem4.addActionListener(new Zframe_menuItem4_actionAdapter(this));
 
  menu1.setLabel(res.getString("View"));
  menuItem7.setLabel("Long Names");
  
		filer1.setFrame(this);
		txf.setSize(new Dimension(5,45));
  bevelPanel1.addComponentListener (new Zframe_bevelPanel1_componentAdapter(this));
	
	 bevelPanel1.setLayout(new BorderLayout());
	 this.setIconImageName("Images\\newlog4.gif");

	jCSeparator3.setShadowThickness(1);
	jCSeparator1.setShadowThickness(1);
	
  // The File menu lists New, Open, Save, Save As, Close, Print, Print Preview and Exit, separated
  // by dividers.
  menuFile.add(menuItem1);
  menuFile.addSeparator();
  menuFile.add(menuItem2);
  menuFile.addSeparator();
	menuFile.add(menuItem3);
  menuFile.addSeparator();
	menuFile.add(menuItem4);
 	menuFile.addSeparator();
	menuFile.addSeparator();
 	menuFile.add(menuItem17);
  menuFile.addSeparator();
 	menuFile.add(menuItem14);
  menuFile.addSeparator();
 	menuFile.add(menuItem19);
  menuFile.addSeparator();
	menuFile.add(menuFileExit);
	
	 menuHelp.add(menuItem16);
	menuHelp.addSeparator();
	menuHelp.add(menuItem18);
 	menuHelp.addSeparator();
menuHelp.add(menuItem20);
	menuHelp.addSeparator();
	menuHelp.add(menuHelpAbout);
 	menuHelp.addSeparator();
  // Menu bar order: File, Edit, View, Format, Help, then the empty menu3.
  menuBar1.add(menuFile);
  menuBar1.add(menu8);
  menuBar1.add(menu1);
  menuBar1.add(menu4);
	menuBar1.add(menuHelp);
	menuBar1.add(menu3);
  this.setMenuBar(menuBar1);
	
	ph.setLayout(borderLayout2);
	
  menuItem9.setLabel(res.getString("School_data_screen"));
  menuItem9.addActionListener(new Zframe_menuItem9_actionAdapter(this));

	 jCSeparator3.setPreferredSize(5,28);

	ph.add(jCSeparator1,BorderLayout.NORTH);
	ph.add(tabsetControl1,BorderLayout.WEST);
	ph.add(jCSeparator3,BorderLayout.CENTER);
	ph.add(jCSeparator4,BorderLayout.SOUTH);
	ph.add(jToolBar1,BorderLayout.EAST);
	// Five view types. tabsetControl1_subfocusChanged compares the selected label with these same
	// strings, so a bundle text and the literal it is compared with must match.
	tabsetControl1 .addTab(res.getString("Master_Table"));
	tabsetControl1 .addTab(res.getString("Teacher_Table"));
	tabsetControl1 .addTab(res.getString("Class_Table"));
	tabsetControl1 .addTab(res.getString("Room_Table"));
	tabsetControl1 .addTab("Depts");
// Directory the open and save dialogs start in, relative to the working directory.
filer1.setDirectory("Docs");

	ps.setLayout(new BorderLayout());
	ps.add(statusBar,BorderLayout.CENTER);
	ps.add(jCSeparator2,BorderLayout.NORTH);
	this.add(ph,BorderLayout.NORTH);
  bevelPanel1.add(ps,BorderLayout.SOUTH);
  this.add(bevelPanel1,BorderLayout.CENTER);
  bevelPanel1.add(tabsetControl2,BorderLayout.NORTH);
 
 
  // Placeholder grid of five weekday rows and eight period columns, shown until real data replaces
  // it; clearTable and menuItem17 rebuild the same grid.
  String[][] cells=new String[5][8];
  for (int i1=0;i1 <8 ; i1++) {
    for (int j1=0;j1 <5 ; j1++) {
      cells[j1][i1]="............................";
    }
  }
 
  String[]periodLabels={".......","......","...",".....",".....","...",".....",".....",".......","........"};
  String[]weekdays={".....",".....","......","......","......"};
  Vector breakIndex=new Vector();
  breakIndex.addElement(new Integer(2));
  breakIndex.addElement(new Integer(5));
 
  // Blank means no timetable view has been drawn yet.
  currentObjectType="Blank";
  currentDataSource=new DatSource(cells,5,8,periodLabels,weekdays,2,breakIndex);
  currentTable=new TTable(currentDataSource);
  String [] periodslabels={"p1","p2","p3","p4","p5","p6","p7","p8"};
  String [] weekdaylabels={res.getString("Monday"),res.getString("Tuesday"),
	res.getString("Wednesday"),res.getString("Thursday"),res.getString("Friday")};
 
 
	currentTable.setEditHeightPolicy(0);
 tablepanel.setLayout(new BorderLayout());
 // The table fills the centre of tablepanel, which in turn fills the centre of bevelPanel1.
 tablepanel.add(currentTable, BorderLayout.CENTER);
currentTable.setAutoScroll(3);
currentTable.setEditHeightPolicy(1);
	statusBar.setBevelInner(2);
	status2.setBevelInner(2);
	jCGroupBox1.setBounds(new Rectangle(11, 7, 358, 18));
    menuItem7.addActionListener(new Zframe_menuItem7_actionAdapter(this));

 	bevelPanel1.add(tablepanel,BorderLayout.CENTER);
	mess=new SMessage();

this.addComponentListener (new ComponentAdapter() { 
public void componentResized(ComponentEvent e) {
this_componentResized(e);
}
});

tablepanel.addComponentListener (new ComponentAdapter() {
public void componentResized(ComponentEvent e) {
  tablepanel_componentResized(e);
 }
});

  tabsetControl1.setShowRollover(true);
  jCSeparator4.setShadowThickness(1);
  jCSeparator3.setOrientation(1);
 currentTable.addMouseListener(new MouseAdapter() {
 public void mouseClicked(MouseEvent e) {
    currentTable_mouseClicked(e);
  }
 });
 menuItem14.setLabel(res.getString("Print"));
 menuItem14.addActionListener(new java.awt.event.ActionListener()
 {public void actionPerformed(ActionEvent e){menuItem14_actionPerformed(e);}});

 menuItem17.setLabel(res.getString("Close"));
 menuItem17.addActionListener(new java.awt.event.ActionListener()
 {public void actionPerformed(ActionEvent e){menuItem17_actionPerformed(e);}});
 fc.addActionListener(new java.awt.event.ActionListener()
 {public void actionPerformed(ActionEvent e){fc_actionPerformed(e);}});
 
 menuItem16.setLabel(res.getString("User_Manual"));
 menuItem16.addActionListener(new java.awt.event.ActionListener()
 {public void actionPerformed(ActionEvent e){menuItem16_actionPerformed(e);}});

   menuItem15.setLabel(res.getString("Table_data_screens"));
   menuItem15.addActionListener(new java.awt.event.ActionListener()
   {public void actionPerformed(ActionEvent e){menuItem15_actionPerformed(e);}});

 menu8.setLabel(res.getString("Edit"));
this.menu1.add(menuItem5);
this.menu1.addSeparator();
this.menu1.add(menuItem6);
this.menu1.addSeparator();
this.menu1.add(menuItem7);
this.menu1.addSeparator();
this.menu1.add(menuItem9);

this.menu4.add(menu5);
this.menu4.addSeparator();
this.menu4.add(menu6);

menu5.add(menuItem10);
menu5.addSeparator();
menu5.add(menuItem12);

 menuItem13.setLabel("Foreground");
 menuItem13.addActionListener(new java.awt.event.ActionListener()
 {public void actionPerformed(ActionEvent e){menuItem13_actionPerformed(e);}});

 
	menuItem11.setLabel(res.getString("Background"));
 menuItem11.addActionListener(new java.awt.event.ActionListener()
 {public void actionPerformed(ActionEvent e){menuItem11_actionPerformed(e);}});

menu7.setLabel(res.getString("Color"));
menu6.setLabel(res.getString("Table"));
menuItem12.setLabel(res.getString("Color"));

menuItem12.addActionListener(new java.awt.event.ActionListener()
{public void actionPerformed(ActionEvent e){menuItem12_actionPerformed(e);}});
menuItem10.setLabel(res.getString("Size"));
menuItem10.addActionListener(new java.awt.event.ActionListener()
{public void actionPerformed(ActionEvent e){menuItem10_actionPerformed(e);}});
this.menu5.setLabel(res.getString("Font"));
this.menu4.setLabel(res.getString("Format"));

// Each printed page gets its header and footer from currentTable_printPageHeader and
// currentTable_printPageFooter.
currentTable.addPrintListener(new JCPrintAdapter(){
public void printEnd(JCPrintEvent e){currentTable_printEnd(e);}

public void printPageBody(JCPrintEvent e){currentTable_printPageBody(e);}

public void printPageFooter(JCPrintEvent e){currentTable_printPageFooter(e);}

public void printPageHeader(JCPrintEvent e){currentTable_printPageHeader(e);}

});
currentTable.addEnterCellListener(new Zframe_currentTable_enterCellAdapter(this));

// Second-row tab changes pick the entity (or master variant) to show; first-row changes pick the
// view type.
tabsetControl2.addSubfocusListener(new VectorSubfocusAdapter(){
public void subfocusChanged(VectorSubfocusEvent e){tabsetControl2_subfocusChanged(e);}
});
tabsetControl1.addSubfocusListener(new VectorSubfocusAdapter(){
public void subfocusChanged(VectorSubfocusEvent e){tabsetControl1_subfocusChanged(e);}
});
tabsetControl1.addActionListener(new ActionListener(){
public void actionPerformed(ActionEvent e){tabsetControl1_actionPerformed(e);}
});

// Format menu: Font holds Size and Color; Table holds Color, which holds Background and
// Foreground.
menu6.add(menu7);
menu7.add(menuItem11);
menu7.addSeparator();
menu7.add(menuItem13);

menu8.add(menuItem15);
menu8.addSeparator();
menu8.add(menuItem21);
menu8.addSeparator();
menu8.add(menuItem22);

	menuItem6.setLabel("Shorter Names");
	menuItem6.addActionListener(new Zframe_menuItem6_actionAdapter(this));

	 menuItem5.setLabel("Lessons Editor ");
  menuItem5.addActionListener(new Zframe_menuItem5_actionAdapter(this));
	 menuItem22.setLabel("Find");
	menuItem21.setLabel("FIT");
	menuItem21.addActionListener(new java.awt.event.ActionListener()
	{public void actionPerformed(ActionEvent e){menuItem21_actionPerformed(e);}});
	menuItem20.setLabel(res.getString("Register"));
	menuItem20.addActionListener(new java.awt.event.ActionListener()
	{public void actionPerformed(ActionEvent e){menuItem20_actionPerformed(e);}});
	menuItem19.setLabel(res.getString("Print_Preview"));
	menuItem19.addActionListener(new java.awt.event.ActionListener()
	{public void actionPerformed(ActionEvent e){menuItem19_actionPerformed(e);}});
	menuItem18.setLabel(res.getString("QuickStart_Tutorial"));
	menuItem18.addActionListener(new java.awt.event.ActionListener()
	{public void actionPerformed(ActionEvent e){menuItem18_actionPerformed(e);}});
bevelPanel1.setBevelInner(0);
// Toolbar actions: jButton1 fit, jButton3 print preview, jButton4 open, jButton5 save, jButton6
// statistics.
jButton6.addActionListener(new java.awt.event.ActionListener() {  
public void actionPerformed(ActionEvent e) {
    jButton6_actionPerformed(e);
  }
});

jButton5.addActionListener(new java.awt.event.ActionListener() {  
public void actionPerformed(ActionEvent e) {
    jButton5_actionPerformed(e);
  }
});
jButton4.addActionListener(new java.awt.event.ActionListener() {  
public void actionPerformed(ActionEvent e) {
    jButton4_actionPerformed(e);
  }
});
jButton3.addActionListener(new java.awt.event.ActionListener() {  
public void actionPerformed(ActionEvent e) {
    jButton3_actionPerformed(e);
  }
});
jButton1.addActionListener(new java.awt.event.ActionListener() {  
public void actionPerformed(ActionEvent e) {
    jButton1_actionPerformed(e);
  }
});

jToolBar1.setMaximumSize(new Dimension(350,32));
	
}
	/**
	 * Rebuilds the four name lists from the model, each sorted with sort(); does nothing when
	 * `all` is null. Empty teacher, group and room lists are skipped, and departments come from
	 * getDepts, which returns the distinct lesson subjects.
	 */
	public void setTabs(){
		if(all!=null){
			teacherTabs.removeAllElements();
			roomTabs.removeAllElements();
			groupTabs.removeAllElements();
			deptTabs.removeAllElements();
			
			Zframe zr=this;
			Vector v1=all.getTeachers();
			if(!( v1.isEmpty())){
				Vector vv=new Vector();
				for(int i=0;i<v1.size();i++){
					vv.addElement(((Teacher)v1.elementAt(i)).getName());
				}
				Vector vvv=zr.sort(vv);
				for(int i=0;i<vvv.size();i++){
					String ss=(String)vvv.elementAt(i);
					teacherTabs.addElement(ss);
				}
			}
			v1=all.getGroups();
			if(!( v1.isEmpty())){
				Vector vv=new Vector();
				for(int i=0;i<v1.size();i++){
					vv.addElement(((Group)v1.elementAt(i)).getName());
				}
				Vector vvv=zr.sort(vv);
				for(int i=0;i<vvv.size();i++){
					String ss=(String)vvv.elementAt(i);
					groupTabs.addElement(ss);
				}
			}
			// getDepts already returns name strings, so the list is sorted directly without
			// mapping objects to names.
			v1=zr.sort(zr.getDepts());
				for(int i=0;i<v1.size();i++){
					String ss=(String)v1.elementAt(i);
					deptTabs.addElement(ss);
				}
			v1=all.getRooms();
			if(!( v1.isEmpty())){
				Vector vv=new Vector();
				for(int i=0;i<v1.size();i++){
					vv.addElement(((Room)v1.elementAt(i)).getName());
				}
				Vector vvv=zr.sort(vv);
				for(int i=0;i<vvv.size();i++){
					String ss=(String)vvv.elementAt(i);
					roomTabs.addElement(ss);
				}
			}
		}
	}
 /**
  * Does what setTabs does, then makes sure the period grid exists and switches to the master view.
  * openFile and setNewTable call it after they replace the model.
  */
 public void setTable(){
		if(all!=null){
			Zframe zr=this;
			teacherTabs.removeAllElements();
			roomTabs.removeAllElements();
			groupTabs.removeAllElements();
			deptTabs.removeAllElements();
			Vector v1=all.getTeachers();
			if(!( v1.isEmpty())){
				Vector vv=new Vector();
				for(int i=0;i<v1.size();i++){
					vv.addElement(((Teacher)v1.elementAt(i)).getName());
				}
				Vector vvv=zr.sort(vv);
				for(int i=0;i<vvv.size();i++){
					String ss=(String)vvv.elementAt(i);
					teacherTabs.addElement(ss);
				}
			}
			v1=all.getGroups();
			if(!( v1.isEmpty())){
				Vector vv=new Vector();
				for(int i=0;i<v1.size();i++){
					vv.addElement(((Group)v1.elementAt(i)).getName());
				}
				Vector vvv=zr.sort(vv);
				for(int i=0;i<vvv.size();i++){
					String ss=(String)vvv.elementAt(i);
					groupTabs.addElement(ss);
				}
			}
			v1=zr.sort(zr.getDepts());
				for(int i=0;i<v1.size();i++){
					String ss=(String)v1.elementAt(i);
					deptTabs.addElement(ss);
				}
			
			v1=all.getRooms();
			if(!( v1.isEmpty())){
				Vector vv=new Vector();
				for(int i=0;i<v1.size();i++){
					vv.addElement(((Room)v1.elementAt(i)).getName());
				}
				Vector vvv=zr.sort(vv);
				for(int i=0;i<vvv.size();i++){
					String ss=(String)vvv.elementAt(i);
					roomTabs.addElement(ss);
				}
			}
			// setMasterTable reads every period of getTCells, so a blank grid is created first
			// when the model has none.
			if (all.getTCells()==null){
					all.createBlankTable();
				}
			setMasterTable();
			
		}
	}
		  
	/**
	 * Distinct lesson subjects in order of first appearance. contains uses equals, so Maths and
	 * maths count as two. Example: subjects Maths, Art, Maths give [Maths, Art].
	 */
	public Vector getDepts(){
		Vector v=all.getLessons();
		Vector dept=new Vector();
		for(int i=0;i<v.size();i++){
			Lesson ls=(Lesson)v.elementAt(i);
			if(!dept.contains(ls.getSubject())){
				dept.addElement(ls.getSubject());
			}
		}
		return dept;
	}

	/**
	 * Lists every lesson whose getIsTabled() is 0 in the statistics window as one text column.
	 * Subject, group and teacher are right-padded to their longest value plus three spaces, and
	 * the room is appended unpadded at the end.
	 */
	public void showUntabledLessons( ) {
		mess.setMessage(res.getString("Retrieving_untabled"));
		mess.show();
		Vector lessons;
		if(all !=null){ 
			lessons=all.getLessons();
			Vector untabled=new Vector();
			Enumeration enum1=lessons.elements();
			while(enum1.hasMoreElements()){
				Lesson ls=(Lesson)enum1.nextElement();
				if(ls.getIsTabled()==0) untabled.addElement(ls);
			}
			if(!(untabled.isEmpty())){
				String [][] cc=new String[untabled.size()][1]; 
				String block="";
				Lesson ll= (Lesson)untabled.firstElement();
				int sub=ll.getSubject().length();
				int grp=ll.getGroup().getName().length();
				int teach=ll.getTeacher().getName().length();
				int rm=ll.getRoom().getName().length();
				// Widths start from the first untabled lesson and grow to the longest trimmed
				// subject, group and teacher names among all of them.
				for(int i=0;i< untabled.size();i++){
					Lesson lsn=(Lesson)untabled.elementAt(i);
					if(lsn.getSubject().trim().length()> sub){
						sub=lsn.getSubject().length();
					}
					if(lsn.getGroup().getName().trim().length()>grp){
						grp=lsn.getGroup().getName().trim().length();
					}
					String rname=lsn.getTeacher().getName();
					if(rname.trim().length()>teach){
						teach=rname.trim().length();
					}
				}

				for(int i=0;i< untabled.size();i++){
					Lesson ls=(Lesson)untabled.elementAt(i);
					String s1=ls.getSubject().trim();
					String sp1="";
					// Pads the subject to width sub. Example: with sub=5, Art gets two spaces plus
					// the three-space gap, so the group starts at column 8 as it does after Maths.
					for(int k=0;k<sub-s1.length();k++){
						sp1+=" ";
					}
					s1+=sp1+"   ";
					String s2=ls.getGroup().getName().trim();
					String sp2="";
					for(int k=0;k<grp-s2.length();k++){
						sp2+=" ";
					}
					s2+=sp2+"   ";
					String s3=ls.getTeacher().getName().trim();
					String sp3="";
					for(int k=0;k<teach-s3.length();k++){
						sp3+=" ";
					}
					s3+=sp3+"   ";
					String s4=ls.getRoom().getName().trim();
					block=s1+s2+s3+s4;
					cc[i][0]=block;
				}
				// Header gaps come from the length of the last formatted row, so the four titles
				// sit roughly over their columns.
				int ll1=(block.length()-23)/3;
				String blank3="";
				for(int k=0;k<ll1;k++){
					blank3+=" ";
				}
				String header=res.getString("Subject")+blank3+res.getString("Group")+blank3
				+res.getString("Teacher")+blank3+res.getString("Room");
				String head[]={header};
				ls.setTable(untabled.size(),1,cc,head);
			}
			else{
				 // With no untabled lessons, a two-row placeholder is shown. The array has ten
				 // rows, but setTable is told only two are used.
				 String head[]={".....    .....    .....    ....."};
					String cc[][]=new String[10][1];
					for(int i=0;i<2;i++){
						cc[i][0]="....   ....   ....   ....   ";
					}
				ls.setTable(2,1,cc,head);
			}
		}
		mess.dispose();
	}
		
	/**
	 * Returns a new Vector of the strings in ascending String.compareTo order, which is
	 * case-sensitive. An empty input gives an empty Vector and a single element returns the
	 * argument itself. The first and last inputs seed the result, and each middle element is then
	 * inserted at its place. Example: [c, a, b] seeds [b, c], then a is no greater than b and goes
	 * to the front, giving [a, b, c].
	 */
	public Vector sort( Vector v) {
		Vector vv= new Vector();
		if(!v.isEmpty()){
			if(v.size() >1){
				int upper=v.size()-1;
				int lower=0;
				int current;
				String temp1=(String)v.elementAt( lower);
				String temp2=(String)v.elementAt( upper);
				if(temp1.compareTo(temp2)> 0){
					vv.addElement(v.elementAt(upper));
					vv.addElement(v.elementAt(lower));
					current=1;
				}
				else{
					vv.addElement(v.elementAt( lower));
					vv.addElement(v.elementAt( upper));
					current=1;
				}
				// current starts at 1 with two elements and grows with every insert, so it always
				// equals vv.size()-1 and curm is the largest name placed so far.
				for(int i=1;i<v.size()-1;i++){
					String name=(String)v.elementAt(i);
					String cur0=(String)vv.elementAt(lower);
					String curm=(String)vv.elementAt(current);
					// Names not above the smallest go to the front, names equal to the largest go
					// just before it, and names above the largest are appended.
					if(name.compareTo(cur0)<=0){
						vv.insertElementAt(name,lower);
						current++;
					}
					else if(name.compareTo(curm)==0){
						vv.insertElementAt(name,current);
						current++;
					}
					else if(name.compareTo(curm)>0){
						vv.addElement(name);
						current++;
					}
					else{
						// Otherwise the name lies strictly between the first and last entries. The
						// scan stops at the first entry not less than it and inserts the name at
						// that index; the last entry is such an entry, so the loop always inserts.
						for(int j=lower;j<=current;j++){
							String temp=(String)vv.elementAt(j);
							if(name.compareTo(temp) <=0){
								if(name.equals(temp)){
									vv.insertElementAt(name,j);
									current++;
									break;
								}
								else{
									String s=name.substring(0,0);
									String s1=temp.substring(0,0);
									if(s.compareTo(s1)<=0){
										vv.insertElementAt(name,j);
										current++;
										break;
									}
									else{
										if(j<current){
											vv.insertElementAt(name,(j+1));
											current++;	
											break;
										}
									}
								}
							}
						}
					}
				}
			}
			else{
				// A one-element input is returned as is, without a copy.
				vv=v;
			}
		}
		return vv;					
	}		

	/**
	 * Same insertion scheme as sort, but orders Lesson objects by their group name. Example:
	 * groups 9B, 10A, 9A seed [9A, 9B] from the ends, then 10A goes to the front because the
	 * character 1 sorts before 9, giving 10A, 9A, 9B.
	 */
	public Vector sortLessons( Vector v) {
		Vector vv= new Vector();
		if(!v.isEmpty()){
			if(v.size() >1){
				int upper=v.size()-1;
				int lower=0;
				int current;
				Lesson ls1=(Lesson)v.elementAt( lower);
				Lesson ls2=(Lesson)v.elementAt( upper);
				String temp1=ls1.getGroup().getName();
				String temp2=ls2.getGroup().getName();
				if(temp1.compareTo(temp2)> 0){
					vv.addElement(v.elementAt(upper));
					vv.addElement(v.elementAt(lower));
					current=1;
				}
				else{
					vv.addElement(v.elementAt( lower));
					vv.addElement(v.elementAt( upper));
					current=1;
				}
				for(int i=1;i<v.size()-1;i++){
					Lesson ls=(Lesson)v.elementAt(i);
					Lesson ls0=(Lesson)vv.elementAt(lower);
					Lesson lsm=(Lesson)vv.elementAt(current);
					String gname=ls.getGroup().getName();
					String cur0=ls0.getGroup().getName();
					String curm=lsm.getGroup().getName();
					if(gname.compareTo(cur0)<=0){
						vv.insertElementAt(ls,lower);
						current++;
					}
					else if(gname.compareTo(curm)==0){
						vv.insertElementAt(ls,current);
						current++;
					}
					else if(gname.compareTo(curm)>0){
						vv.addElement(ls);
						current++;
					}
					else{
						for(int j=lower;j<=current;j++){
							
							Lesson ls3=(Lesson)vv.elementAt(j);
							String temp=ls3.getGroup().getName();
							if(gname.compareTo(temp) <=0){
								if(gname.equals(temp)){
									vv.insertElementAt(ls,j);
									current++;
									break;
								}
								else{
									String s=gname.substring(0,0);
									String s1=temp.substring(0,0);
									if(s.compareTo(s1)<=0){
										vv.insertElementAt(ls,j);
										current++;
										break;
									}
									else{
										if(j<current){
											vv.insertElementAt(ls,(j+1));
											current++;
											break;
										}
									}
								}
							}
						}
					}
				}
			}
			else{
				vv=v;
			}
		}
		return vv;					
	}		
		
	/**
	 * One row per teacher with the count of non-empty cells in that teacher's grid, which is the
	 * number of periods taught per week. The result goes to the statistics window ls.
	 */
	public void showTeacherStats() {
		mess.setMessage(res.getString("Retrieving_Teacher"));
		mess.show();
		if(all !=null){ 
			Vector teacher;
			teacher=all.getTeachers();
			Period [][]tt;
			tt=all.getTCells();
			if(!(teacher.isEmpty())){
				String [][] cc=new String[teacher.size()][2]; 
				for(int row=0;row<teacher.size();row++){
 					for(int col=0;col<2;col++){
							Teacher tr=(Teacher) teacher.elementAt(row);
							int count=0;
							// getTeacherCells returns a grid indexed [weekday][period] in which a
							// free period is the empty string, so every non-empty cell is one
							// taught period.
							String [][] ss2=getTeacherCells(tr);
							for(int j=0;j<all.getPeriodLabels().length;j++){
								for(int k=0;k<all.getNoOfWeekdays();k++){
									if(!(ss2[k][j].equals(""))){
										count++;
									}
								}
							}//for j
						String rname=tr.getName();
						if(col==0){
							cc[row][col]=rname;
						}						
						else{
							cc[row][col]=String.valueOf(count);
						}						
					}//for col
				}//row
				String head[]={res.getString("Teacher"),res.getString("No_of_Lessons_per")};
				ls.setTable(teacher.size(),2,cc,head);
			} // teacher != empty
		} // all != null
		mess.dispose();
	}
		
	/**
	 * One row per lesson, ordered by group name through sortLessons, showing group, subject and
	 * the number of cells of that group's grid whose text starts with the subject. Standard-group
	 * cells begin with the subject (see getGroupCells), so for them this counts the periods of
	 * that subject per week.
	 */
	public void showGroupStats() {
		mess.setMessage("Retrieving group stats.....");
		mess.show();
		if(all !=null){ 
			Vector group=all.getLessons();
			Vector sorted=sortLessons(group);
			int size=sorted.size();
			if(!(group.isEmpty())){
				String [][] cc=new String[size][3]; 
				for(int row=0;row<size;row++){
						Lesson ls=(Lesson) sorted.elementAt(row);
						Group gr=ls.getGroup();
						String rname=gr.getName();
						String [][] ss2=getGroupCells(gr);
						String subject=ls.getSubject();
					  int count=0;
						for(int j=0;j<all.getPeriodLabels().length;j++){
							for(int k=0;k<all.getNoOfWeekdays();k++){
								if(((ss2[k][j]).startsWith(subject))){
									count++;
								}
							}
						}//for j
							cc[row][0]=rname;
							cc[row][1]=subject;
							cc[row][2]=String.valueOf(count);
				}//row
				String head[]={res.getString("Group"),res.getString("Subject"),res.getString("No_of_Lessons_per")};
				ls.setTable(size,3,cc,head);
			} // group != empty
		} // all != null
		mess.dispose();
	}
		
		/**
		 * One row per room with the count of occupied periods in that room's grid. The grid is
		 * rebuilt for both columns of a row, and only the second column uses the count.
		 */
		public void showRoomStats() {
		mess.setMessage(res.getString("Retrieving_room_stats"));
		mess.show();
		if(all !=null){ 
			Vector room;
			room=all.getRooms();
			if(!(room.isEmpty())){
				
				String [][] cc=new String[room.size()][2]; 
				for(int row=0;row<room.size();row++){
 					for(int col=0;col<2;col++){
							Room prm=(Room) room.elementAt(row);
							String[][] ss2=getRoomCells(prm);
							int count=0;
							for(int j=0;j<all.getPeriodLabels().length;j++){
								for(int k=0;k<all.getNoOfWeekdays();k++){
									if(!(ss2[k][j].equals(""))){
										count++;
									}
								}
							}//for j
						String rname=prm.getName();
						if(col==0){
							cc[row][col]=rname;
						}						
						else{
							cc[row][col]=String.valueOf(count);
						}						
					}//for col
				}//row
				String head[]={res.getString("Room"),res.getString("No_of_Lessons_per")};
				ls.setTable(room.size(),2,cc,head);
			} // room != empty
		} // all != null
			mess.dispose();
	}
		
 /**
  * Builds the master grid: one cell per weekday and period that lists every lesson of that period,
  * one per line, ordered by group name. Each line holds group, subject, teacher and room, each
  * padded to the widest value in the cell so the columns line up in a fixed-width font. Separator
  * lines mark changes between optional blocks and between group levels, and commitMasterChanges
  * parses this exact layout back.
  */
 void setMasterTable(){
	newtable=true;
	currentfont=masterfont;
	currentTable.setFont(currentfont);
	currentTable.setSpans(null);
	
	 currentTable.setCellBorderSides(-998,-998,15);
	currentObjectType="Master";
 previousCell=null;
	currentCell=null;
	// The four master variants offered in the second tab row. tabsetControl2_subfocusChanged and
	// updateTable compare the selected label with these literals.
	String []labels={"Master",
		"Groups Master","Teachers Master","Rooms Master"};
 	// Raised before relabelling so that the second-row listener ignores the label change.
 	prSelect=true;
	tabsetControl2.setLabels(labels);
	
	Period [][]c1=all.getTCells();
	String [][] cmp=new String[all.getNoOfWeekdays()][all.getPeriodLabels().length];
	int dd=all.getNoOfWeekdays();
	int pp=all.getPeriodLabels().length;
	for(int i=0;i<dd;i++){
		for(int j=0;j<pp;j++){
			// Lessons of one period are sorted by group name, so lessons of the same group or
			// block sit next to each other.
			Vector v=sortLessons(c1[i][j].getLessons());
			StringBuffer sb2=new StringBuffer();
				if(!v.isEmpty()){
				// Width counters start from the last lesson and are raised by every lesson in the
				// loop below.
				Lesson lsn=(Lesson)v.lastElement();
				
  		  String rg=lsn.getGroup().getName();
				// With short names on, an optional group keeps only the text inside its
				// parentheses, e.g. 10A10B(3) becomes 3.
				if((lsn.getGroup().getType()).equals("optional") && shortnames ){
				int open=rg.indexOf("(");
				int close=rg.indexOf(")");
				rg=rg.substring((open+1),(close));
				}	
	 			int sub=lsn.getSubject().length();
				int grp=rg.length();
				int teach=lsn.getTeacher().getName().length();
				int rm=lsn.getRoom().getName().length();
			 for(int k=0;k<v.size();k++){
					 Lesson lsprv=(Lesson)v.elementAt(k);
					String rg1=lsprv.getGroup().getName();
					if((lsprv.getGroup().getType()).equals("optional") && shortnames ){
					int open=rg1.indexOf("(");
					int close=rg1.indexOf(")");
					rg1=rg1.substring((open+1),(close));
					}	

					if((lsprv.getSubject().trim()).length()>sub){
						sub=lsprv.getSubject().length();
					}
					if(rg1.trim().length()>grp){
						grp=lsprv.getGroup().getName().trim().length();
					}
					String rname=lsprv.getTeacher().getName().trim();
					if(rname.length()>teach){
						teach=rname.length();
					}
				}
				// count tracks consecutive optional lessons. A dashed line goes above an optional
				// lesson whose group differs from the previous lesson's, and above the first
				// non-optional lesson that follows more than one optional. Example: two lessons of
				// the same optional block followed by standard group 9A put a dashed line before
				// 9A.
				int count=0;
				int reset=0;
				boolean line1,line2;
				for(int nn=0;nn< v.size();nn++){
					Lesson lsp=(Lesson)v.elementAt(nn);
					Lesson lspp=null;
					if(nn>0){
					 lspp=(Lesson)v.elementAt(nn-1);
					}
					line1=false;
					line2=false;
					if((lsp.getGroup().getType()).equals("optional") ){
						if(lspp!=null){
							if(!lsp.getGroup().equals(lspp.getGroup())){
								line1=true;
							}
						}
						count++;
					}
					else if(count>1){
						line1=true;
						count=0;
					}
					else if(lspp!=null){
						if(lsp.getGroup().getLevel()!=lspp.getGroup().getLevel()){
							line2=true;
						}
					}

					String s1=lsp.getSubject().trim();
					String sp1="";
					for(int k=0;k<sub-s1.length();k++){
						sp1+=" ";
					}
					s1+= sp1 +" ";
  				rg=lsp.getGroup().getName();
					if((lsp.getGroup().getType()).equals("optional") && shortnames ){
					int open=rg.indexOf("(");
					int close=rg.indexOf(")");
					rg=rg.substring((open+1),(close));
					}
					String s2=rg.trim();
					String sp2="";
					for(int k=0;k<grp-s2.length();k++){
						sp2+=" ";
					}
					s2+=sp2+" ";
					
					String s3=lsp.getTeacher().getName().trim();
					String sp3="";
					for(int k=0;k<teach-s3.length();k++){
						sp3+=" ";
					}
					s3+=sp3+" ";
					String s4=lsp.getRoom().getName().trim();
				// Separator lines are as long as the padded line they precede.
				int len=s1.length()+s2.length()+s3.length()+s4.length();
				if(line1){
					for(int zz=0;zz<len;zz++){
						sb2.append("-");
					}
					sb2.append("\n");
				}
				if(line2){
					for(int zz=0;zz<len;zz++){
						sb2.append("_");
					}
					sb2.append("\n");
				}
				// The group comes first on each line; commitMasterChanges reads the tokens back in
				// the order group, subject, teacher, room.
				sb2.append(s2+s1+s3+s4+"\n");
				
				} //nn
			}//if v empty
			if(sb2.length()!=0)
				cmp[i][j]=sb2.toString();
			else
				cmp[i][j]="";	
		}
	}
	 // Snapshot of what is drawn, which cellChanged later compares edits against.
	 currentCells=cmp;
	 currentDataSource=new DatSource(currentCells,all.getNoOfWeekdays(),
	 all.getPeriodLabels().length,
 	all.getPeriodLabels(),all.getWeekdays(),
 	all.getBreakIndex());
 	currentTable.setPixelHeight(-997,33001);
 	currentTable.setPixelHeight(-1,33001);
  	
	currentTable.setAlignment(-997,-997,0);
 	currentTable.setEditable(-998,-998,false);
 	currentTable.setFont(-998,-998,currentfont);
 	
 	currentTable.setDataSource(currentDataSource);
 	currentname="Master TimeTable";
	// prSelect is raised around the programmatic tab selection so the subfocus listeners ignore
	// it, then lowered again.
	prSelect=true;
	tabsetControl2.setSelectedIndex(0);
	tabsetControl1.setSelectedIndex(0);
	prSelect=false;
 }
 
 /**
  * Groups master: for each weekday a block of rows, one per group in sorted order plus a
  * staff-free row and a rooms-free row. Columns are the label, each period and each break.
  * Example: 5 weekdays, 10 groups, 8 periods and 2 breaks give 5*12=60 rows and 8+1+2=11 columns.
  */
 void setGroupMaster(){
	dispans.removeAllElements();
	 editCount=0;
	currentfont=masterfont;
	currentTable.setSpans(null);
	 currentTable.setCellBorderSides(-998,-998,15);
	Vector breaks=all.getBreakIndex();
	currentname="Groups Master Timetable";
	mess.setMessage("Retrieving Group master table...Please wait..");
	mess.display();
	// getGroupMasterCells empties dispans and adds the optional-lesson spans, so it must run
	// before the weekday spans below are appended.
	currentCells=getGroupMasterCells();
	Vector allGroups=all.getGroups();
	int brcol=-1;
	int nrows=all.getNoOfWeekdays()*(allGroups.size()+2);
	int ncols=all.getPeriodLabels().length +1 +breaks.size();
	eds1.setNumRows(nrows);
	eds1.setNumColumns(ncols);
	String[]days= all.getWeekdays();
	String[]periodLabels=all.getPeriodLabels();
	String strs[]=new String[nrows];
	String strs2[]=new String[ncols];
	int k=0;
	for(int i=0;i<strs.length;i++){
			strs[i]="";
	}
	// The weekday name goes on the first row of each block, and a span joins the label cells of
	// the block. Example: with 12 rows per block the spans are rows 0-11, 12-23, and so on.
	for(int i=0;i<strs.length;i +=allGroups.size()+2){					
			strs[i]=days[k];
			k++;
			int d=i+allGroups.size()+2;
			if(i<strs.length- 1 && (d-1)<strs.length){
			dispans.addElement(new JCCellRange(i,-1,d-1,-1));
			}
	}
	// Column labels follow the same rule as getGroupMasterCells: display column i is a break when
	// i-1 equals the next break index; otherwise it takes the next period label.
	Enumeration enum2=breaks.elements();
	if(enum2.hasMoreElements()){
		brcol=((Integer)enum2.nextElement()).intValue();
	}
	strs2[0]="";
			int pr=1;
	for(int i=1;i<strs2.length;i++){
		if((i-1)==brcol){
			strs2[i]="";
			if(enum2.hasMoreElements()){
				brcol=((Integer)enum2.nextElement()).intValue();
			}
		}
		else{
			strs2[i]=periodLabels[pr-1];
			pr++;
		}
	}
		eds1.setRowLabels(strs);
		eds1.setColumnLabels(strs2);
		eds1.setCells(currentCells);
	previousCell=null;
	currentCell=null;
	currentTable.setPixelHeight(-997,33001);
	currentTable.setAlignment(-997,-997,0);
 	currentTable.setFont(-998,-998,currentfont);
	currentTable.setEditable(-997,-997,true);
	currentTable.setPixelHeight (-997,-999);
	currentTable.setCharHeight (-997,33001);
 	currentTable.setPixelHeight(-1,33001);
	currentTable.setDataSource(eds1);
	currentTable.setCellBorderWidth(1);
	// Spans are applied after the data source is set, so they refer to the new row and column
	// counts.
	currentTable.setSpans(dispans);
	newtable=true;
	mess.dispose();
 }

 /**
  * Teachers master: for each weekday a block of one row per teacher, with a name column and one
  * column per period and no break columns. Example: 5 weekdays and 20 teachers give 100 rows; 8
  * periods give 9 columns.
  */
 void setTeachMaster(){
	 editCount=0;
	currentfont=masterfont;
	currentTable.setSpans(null);
	 currentTable.setCellBorderSides(-998,-998,15);
	currentname="Teachers Master Timetable";
	mess.setMessage("Retrieving teachers master table...Please wait");
	mess.display();
	currentCells=getTeacherMasterCells();
	Vector allTeachers=all.getTeachers();
	int noOfRows=	all.getNoOfWeekdays()*(allTeachers.size());
	int noOfCols= all.getPeriodLabels().length + 1;
	eds1.setNumRows(noOfRows);
	eds1.setNumColumns(noOfCols);
	String[]days= all.getWeekdays();
	String strs[]=new String[noOfRows];
	String strs2[]=new String[noOfCols];
	int k=0;
	for(int i=0;i<strs.length;i++){
		strs[i]="";
	}
	Vector spans=new Vector();
	// Weekday labels are joined over their block only when there is more than one teacher, since a
	// one-row span would be empty.
	for(int i=0;i<strs.length;i +=allTeachers.size()){					
		strs[i]=days[k];
		k++;
		int d=i+allTeachers.size()-1;
		if(allTeachers.size()>1 && i<strs.length- 1 && d<strs.length){
			spans.addElement(new JCCellRange(i,-1,d,-1));
		}
	}
	
	strs2[0]="Teacher";
	for(int i=1;i<strs2.length;i++){
		strs2[i]="Period "+i;
	}
	eds1.setRowLabels(strs);
	eds1.setColumnLabels(strs2);
	eds1.setCells(currentCells);
	previousCell=null;
	currentCell=null;
	currentTable.setPixelHeight(-997,80);
	currentTable.setAlignment(-997,-997,4);
 	currentTable.setFont(-998,-998,currentfont);
	currentTable.setEditable(-997,-997,false);
	currentTable.setPixelHeight (-997,33001);
 	currentTable.setPixelHeight(-1,33001);
	currentTable.setDataSource(eds1);
	// Sets border sides on each weekday block and on its last row, so that days are visually
	// separated.
	for(int p=0;p<strs.length;p+=allTeachers.size() ){
		JCCellRange range=new JCCellRange(p,0,p+allTeachers.size()-1,noOfCols-1);
		currentTable.setCellBorderSides(range,9);
		JCCellRange range2=new JCCellRange(p+allTeachers.size()-1,0,
		p+allTeachers.size()-1,noOfCols-1);
		currentTable.setCellBorderSides(range2,13);
	}
	if(allTeachers.size()>1){
		currentTable.setSpans(spans);
		}
	newtable=true;
	mess.dispose();
}

/**
 * Fills one block per weekday with every teacher in sorted order; h is the first row of the block
 * and nn the weekday. Cell j holds the teacher's lesson in period j-1: group name (the group level
 * for optional groups), subject and room. With no teachers the array has zero rows.
 */
String [][] getTeacherMasterCells(){
	
	Vector allTeachers=all.getTeachers();
	Period[][]c1=all.getTCells();
	int noOfRows=	all.getNoOfWeekdays()*(allTeachers.size());
	int noOfCols= all.getPeriodLabels().length + 1;
	String ss[][]=new String[noOfRows][noOfCols];
	Vector vtcher=new Vector();
	for(int i=0;i<allTeachers.size();i++){
		vtcher.addElement((((Teacher)allTeachers.elementAt(i))).getName());
	}
	Vector templ=sort(vtcher);
	if(!allTeachers.isEmpty()){
		int nn=0;
		int pp=0;
		int inc=allTeachers.size();
		for(int h=0;h<noOfRows;h+=inc){
			for(int i=0;i<templ.size();i++){
				String tcher=(String)templ.elementAt(i);
				ss[h+i][0]=tcher;
				for(int j=1;j<noOfCols;j++){
						Lesson ls=c1[nn][j-1].getLessByTeachName(all.getTeacher(tcher));
					if(ls!=null){
						if((ls.getGroup().getType()).equals("optional")){
							ss[h+i][j]=(ls.getGroup().getLevel())+" "+
							ls.getSubject()+" "+ls.getRoom().getName();
						}
						else{
							ss[h+i][j]=ls.getGroup().getName()+" "+ls.getSubject()+" "
							+ls.getRoom().getName();
						}
					}
					else{
						ss[h+i][j]="";
					}	
				}
				pp++;
			}
			nn++;
		}
	}
	return ss;
}

/**
 * Builds the cells for setGroupMaster. Each weekday block holds the sorted group rows, then a
 * staff-free row and a rooms-free row; break columns are lettered, and an optional lesson lists
 * every lesson of its block in one cell spanned over the blocked groups. All cells start as empty
 * strings, so rows covered by a span stay blank.
 */
String[][] getGroupMasterCells(){
	dispans.removeAllElements();
	Vector allGroups=all.getGroups();
	Period[][]c1=all.getTCells();
	Vector breaks=all.getBreakIndex();
	int nRows=	all.getNoOfWeekdays()*(allGroups.size()+2);
	int nCols= all.getPeriodLabels().length + 1 +breaks.size();
	String cells[][]=new String[nRows][nCols];
	Vector vv=new Vector();
	for(int i=0;i<allGroups.size();i++){
		vv.addElement(((Group)allGroups.elementAt(i)).getName());
	}
	for(int i=0;i<nRows;i++){
		for(int j=0;j<nCols;j++){
				cells[i][j]="";
		}
	}
	Vector templ=sort(vv);
	if(!allGroups.isEmpty()){
		int nn=0;//weekday
		int inc=allGroups.size()+2;
		int breakcol=-1;
		for(int h=0;h<nRows;h+=inc){
			// The break list is restarted for each weekday, so every block uses the same break
			// positions.
			Enumeration enum2=breaks.elements();
			if(enum2.hasMoreElements()){
				breakcol=((Integer)enum2.nextElement()).intValue();
			}
			int skip=0;
			// nsk counts periods only. Example with breaks {2, 5} and 8 periods: j=1,2 are periods
			// 1-2, j=3 is a break, j=4,5 are periods 3-4, j=6 is a break and j=7..10 are periods
			// 5-8.
			int nsk=1;//period number, break columns not counted
			for(int j=1;j<nCols;j++){
				// In a break column the first five group rows spell BREAK, one letter per row;
				// further rows stay empty.
				if((j-1)==breakcol){
					for(int i=0;i<templ.size();i++){
							switch (i) { 
									case 0 :
										cells[h+i][j]="B"; 
										break;
									case 1 :
										cells[h+i][j]="R"; 
										break;
									case 2 :
										cells[h+i][j]="E"; 
										break;
									case 3 :
										cells[h+i][j]="A"; 
										break;
									case 4 :
										cells[h+i][j]="K"; 
										break;
							}
						
					}
					if(enum2.hasMoreElements()){
						breakcol=((Integer)enum2.nextElement()).intValue();
					}
				}
				else{
				// The free-staff and free-rooms rows are written for every period column from the
				// period's lesson lists.
				cells[h+templ.size()][0]="STAFF\n  FREE";
				cells[h+templ.size()+1][0]="ROOMS\n  FREE";
				cells[h+templ.size()][j]=getFreeTeachers(nn,nsk-1);
				cells[h+templ.size()+1][j]=getFreeRooms(nn,nsk-1);
				for(int i=0;i<templ.size();i++){
					String gr=(String)templ.elementAt(i);
					cells[h+i][0]=gr;
				
					// skip counts rows still covered by the previous optional lesson's span.
					// Example: three blocked groups set skip to 3 at row i, so rows i+1 and i+2
					// are left blank and row i+3 is filled again.
					if(skip<=0){
					Lesson ls=c1[nn][nsk-1].getLessByGroupName(all.getGroup(gr));
					if(ls!=null){
						if((ls.getGroup().getType()).equals("optional")){
							Vector duplicates=new Vector();
							Vector related=all.findSameLessons(ls);
							if(!related.isEmpty()){
								for(int p=0;p<related.size();p++){
									Lesson nxtLess=(Lesson)related.elementAt(p);
									// Related lessons for which this period's isDuplicate returns
									// zero or more are collected and listed together in the one
									// cell.
									int nxtResult=c1[nn][nsk-1].isDuplicate(nxtLess);
									if(nxtResult>=0){
									duplicates.addElement(nxtLess);
									}
								}
							}
							skip=ls.getBlockedGroups().size();
							if(!duplicates.isEmpty()){
								StringBuffer sb=new StringBuffer();
								StringBuffer sbs=new StringBuffer();
								StringBuffer sbs1=new StringBuffer();
								for(int p=0;p<duplicates.size();p++){
									Lesson nxtLess=(Lesson)duplicates.elementAt(p);
									sb.append(nxtLess.getSubject());
									sb.append(" ");
									sb.append(nxtLess.getTeacher().getName());
									sb.append(" ");
									// Placeholder rooms, whose names start with dum, print as
									// blanks.
									if((nxtLess.getRoom().getName()).startsWith("dum")){
										sb.append("  ");	
									}
									else{
										sb.append(nxtLess.getRoom().getName());
									}
									if(p<duplicates.size()-1){
									sb.append("\n");
									}

								}
							cells[h+i][j]=sb.toString();
							// A span is added only when the block covers more than one row.
							if(skip>1){
							dispans.addElement(new JCCellRange(h+i,j,h+i+skip-1,j));
							}
							}
						}
						else{
							cells[h+i][j]=ls.getSubject()+" "+ls.getTeacher().getName()+" "
							+ls.getRoom().getName();
						}
					}
					else{
						cells[h+i][j]="";
					}
				}
				if(skip>0){
				skip--;
				}
			}
			// nsk advances only on period columns, so break columns do not shift the period index.
			nsk++;
			}
		}
		nn++;
		}
	}
	return cells;
}

/**
 * Lists the teachers with no lesson in weekday nn, period pp, comma-separated. The current line is
 * flushed with a newline once it reaches 12 characters. Example: Adams then Brown give Adams, (6
 * chars) and then Adams,Brown, (12 chars), which is flushed as one line. Out-of-range indexes give
 * the empty string.
 */
String getFreeTeachers(int nn,int pp){
	StringBuffer sb=new StringBuffer();
	String teach="";
	Period [][]c1=all.getTCells();
	StringBuffer s1=new StringBuffer();
	if(pp<all.getPeriodLabels().length && nn < all.getNoOfWeekdays()){
		Vector allt=all.getTeachers();
		for(int q=0;q<allt.size();q++){
			Teacher tp2=(Teacher)allt.elementAt(q);
			Lesson ls=c1[nn][pp].getLessByTeachName(tp2);
			if(ls==null){
				s1.append(tp2.getName());
				s1.append(",");
				if((s1.toString().length())>=12){
					sb.append(s1.toString());
					sb.append("\n");
					s1=new StringBuffer();
				}
				
			}
			// The unfinished last line is added on the final teacher whether or not that teacher
			// was free.
			if(q==allt.size()-1){
				sb.append(s1.toString());
			}
		}
		// A result of at most one character is dropped, and the empty string is returned instead.
		if(sb.length()>1){
			teach=sb.toString();
		}
	}	
	return teach;
}

/**
 * Same wrapping as getFreeTeachers, but for rooms. Placeholder rooms named dum... are never listed
 * as free, because they stand for lessons created without a room.
 */
String getFreeRooms(int nn,int pp){
	StringBuffer sb=new StringBuffer();
	String rooms="";
	Period [][]c1=all.getTCells();
	StringBuffer s1=new StringBuffer();
	if(pp<all.getPeriodLabels().length && nn < all.getNoOfWeekdays()){
		Vector allRooms=all.getRooms();
		for(int q=0;q<allRooms.size();q++){
			Room rm=(Room)allRooms.elementAt(q);
			Lesson ls=c1[nn][pp].getLessByRoomName(rm);
			if(ls==null && !(rm.getName()).startsWith("dum") ){
				s1.append(rm.getName());
				s1.append(",");
				if((s1.toString().length())>=12){
					sb.append(s1.toString());
					sb.append("\n");
					s1=new StringBuffer();
				}
				
			}
			if(q==allRooms.size()-1){
				sb.append(s1.toString());
			}
		}
		if(sb.length()>1){
			rooms=sb.toString();
		}
	}	
	return rooms;
}
/**
 * Same layout as getTeacherMasterCells, with one row per room per weekday; a cell shows group (the
 * level for optional groups), subject and teacher.
 */
String [][] getRoomMasterCells(){
	Vector allRooms=all.getRooms();
	Period[][]c1=all.getTCells();
	int noOfRows=	all.getNoOfWeekdays()*(allRooms.size());
	int noOfCols= all.getPeriodLabels().length + 1;
	String ss[][]=new String[noOfRows][noOfCols];
	Vector roomNames=new Vector();
	for(int i=0;i<allRooms.size();i++){
		roomNames.addElement((((Room)allRooms.elementAt(i))).getName());
	}
	Vector templ=sort(roomNames);
	if(!allRooms.isEmpty()){
		int nn=0;
		int pp=0;
		int inc=allRooms.size();
		for(int h=0;h<noOfRows;h+=inc){
			for(int i=0;i<templ.size();i++){
				String room=(String)templ.elementAt(i);
				ss[h+i][0]=room;
				for(int j=1;j<noOfCols;j++){
						Lesson ls=c1[nn][j-1].getLessByRoomName(all.getRoom(room));
					if(ls!=null){
						if((ls.getGroup().getType()).equals("optional")){
							ss[h+i][j]=(ls.getGroup().getLevel())+" "+
							ls.getSubject()+" "+ls.getTeacher().getName();
						}
						else{
							ss[h+i][j]=ls.getGroup().getName()+" "+ls.getSubject()+" "
							+ls.getTeacher().getName();
						}
					}
					else{
						ss[h+i][j]="";
					}	
				}
				pp++;
			}
			nn++;
		}
	}
	
	return ss;
}
 
 /**
  * Rooms master, built like setTeachMaster with rooms in place of teachers and the cells from
  * getRoomMasterCells.
  */
 void setRoomMaster(){
	 editCount=0;
	currentfont=masterfont;
	currentTable.setSpans(null);
	 currentTable.setCellBorderSides(-998,-998,15);
	currentname="Rooms Master Timetable";
	mess.setMessage("Retrieving room master table..Please wait.");
	mess.display();
	currentCells=getRoomMasterCells();
	Vector allRooms=all.getRooms();
	int noOfRows= all.getNoOfWeekdays()*(allRooms.size());
	int noOfCols= all.getPeriodLabels().length + 1;
	eds1.setNumRows(noOfRows);
	eds1.setNumColumns(noOfCols);
	String[]days= all.getWeekdays();
	String strs[]=new String[noOfRows];
	String strs2[]=new String[noOfCols];
	int k=0;
	for(int i=0;i<strs.length;i++){
		strs[i]="";
	}
	Vector spans=new Vector();
	for(int i=0;i<strs.length;i +=allRooms.size()){					
		strs[i]=days[k];
		k++;
		int d=i+allRooms.size()-1;
		// Prints each weekday span to standard output.
		System.out.println("Span "+i+"= ("+i+" ,"+d+")");
		if(allRooms.size()>1 && i<strs.length- 1 && d<strs.length){
			spans.addElement(new JCCellRange(i,-1,d,-1));
		}
	}
	
	strs2[0]="Room";
	for(int i=1;i<strs2.length;i++){
		strs2[i]="Period "+i;
	}
	eds1.setRowLabels(strs);
	eds1.setColumnLabels(strs2);
	eds1.setCells(currentCells);
	previousCell=null;
	currentCell=null;
	currentTable.setPixelHeight(-997,80);
currentTable.setAlignment(-997,-997,4);
 	currentTable.setFont(-998,-998,currentfont);
	currentTable.setEditable(-997,-997,false);
	currentTable.setPixelHeight (-997,33001);
 	currentTable.setPixelHeight(-1,33001);
	currentTable.setDataSource(eds1);
	
	for(int p=0;p<strs.length;p+=allRooms.size() ){
		JCCellRange range=new JCCellRange(p,0,p+allRooms.size()-1,noOfCols-1);
		currentTable.setCellBorderSides(range,9);
		JCCellRange range2=new JCCellRange(p+allRooms.size()-1,0,
		p+allRooms.size()-1,noOfCols-1);
		currentTable.setCellBorderSides(range2,13);
	}
	if(allRooms.size()>1){
		currentTable.setSpans(spans);
		}

	newtable=true;
	mess.dispose();
}

	/**
	 * Rebuilds the model from the editor frames and fits the table. With refit true and an
	 * existing model, the user must confirm; answering anything but YES returns to the lesson
	 * editor. A changed number of periods or a changed week string also returns to the editor
	 * whatever the answer. Otherwise the structure and lesson rows from e2 and e3 are copied into
	 * the model, which makes the table and shows it through setTable.
	 */
	public void setNewTable(boolean refit){
		ls=null;
		dirty=true;
		boolean fresh=refit;
		if(fresh){
			if(all!=null){
				jtext.setText("This will refit the table from scratch. Do you wish to continue?");
				jmessage.show();
				if(!jresult.equals("YES")){
					e3.display();
					return;
				}
				all=new AllLessons();
			}
			else if(all==null){
				all=new AllLessons();
			}
		}
		else if(all==null){
			all=new AllLessons();
		}
		// Structure check against the editor: first the number of period labels, then, only when
		// the model has no period labels, the week string.
		if(all.getPeriodLabels()!=null){
			if(e2.getPeriodLabels().length!=all.getPeriodLabels().length){
				jtext.setText("You have changed the structure of the table\nDo you wish to refit from scratch?");
				jmessage.show();
				if(jresult.equals("YES")){
					e3.display();
					return;
				}
				e3.display();
				return;
			}
		}
		else if(all.getWeekString()!=null && !e2.getWeek().equals(all.getWeekString())){
			jtext.setText("You have changed the structure of the table Do you wish to refit from scratch?");
			jmessage.show();
			if(jresult.equals("YES")){
				e3.display();
				return;
			}
			e3.display();
			return;
		}
		// Editor data sources are stored in the model so retrieveTable can rebuild the editors
		// from a saved file.
		all.setED2(e2.getDataSource());
		all.setED3(e3.getDataSource());
		all.addSchooldata(e2.getSchool(),e2.getSemester(),e2.getStartDate(),e2.getEndDate(),e2.getHols());
		all.addDaydata(e2.getWeek());
		all.setBreakIndex(e2.getBreakIndex());
		all.setPeriodLabels(e2.getPeriodLabels());
		Vector years=e3.getYears();
		Vector stypes=e3.getStypes();
		Vector singles=e3.getSingles();
		Vector doubles=e3.getDoubles();
		Vector triples=e3.getTriples();
		Vector groups=e3.getGroups();
		Vector subjects=e3.getSubjects();
		Vector blockNos=e3.getBlockNos();
		Vector exPeriods=e3.getExPeriods();
		Vector teachers=e3.getTeachers();
		Vector rooms=e3.getRooms();
		// Rows are built only when each of these e3 columns is non-empty. Rooms may be missing, in
		// which case placeholder rooms named dum plus the row index are made. Every vector is read
		// at the same row i, so each must be at least as long as years.
		if(!teachers.isEmpty() && !years.isEmpty() && !stypes.isEmpty() && !singles.isEmpty() && !groups.isEmpty()
			&& !subjects.isEmpty() && !doubles.isEmpty() && !triples.isEmpty() && !blockNos.isEmpty()
			&& !exPeriods.isEmpty()){
			for(int i=0;i<years.size();i++){
				int year=((Integer)years.elementAt(i)).intValue();
				String stype=(String)stypes.elementAt(i);
				Vector grps=(Vector)groups.elementAt(i);
				String subject=(String)subjects.elementAt(i);
				String tname=(String)teachers.elementAt(i);
				Vector rms=new Vector();
				if(i<rooms.size()){
					rms=(Vector)rooms.elementAt(i);
				}
				Vector excluded=(Vector)exPeriods.elementAt(i);
				int single=((Integer)singles.elementAt(i)).intValue();
				int dbl=((Integer)doubles.elementAt(i)).intValue();
				int triple=((Integer)triples.elementAt(i)).intValue();
				String blockNo=(String)blockNos.elementAt(i);
				// type holds single periods, double blocks and triple blocks. Example: single 2,
				// doubles 4, triples 3 give total 9 periods and type {2, 2, 1}.
				int total=single+dbl+triple;
				int[] type=new int[3];
				type[0]=single;
				type[1]=dbl/2;
				type[2]=triple/3;
				// Row type o: each listed group is added as a standard group, and one optional
				// group named after all of them plus (blockNo) gets a single lesson with the first
				// room and the list of blocked group names.
				if(stype.equals("o")){
					Vector blocked=new Vector();
					StringBuffer sb=new StringBuffer();
					for(int k=0;k<grps.size();k++){
						String gname=(String)grps.elementAt(k);
						Group gr=new Group(gname,"standard",year);
						gr.addSubject(subject);
						all.addGroup(gr);
						blocked.addElement(gname);
						sb.append(gname);
					}
					sb.append("("+blockNo+")");
					Group gr=new Group(sb.toString(),"optional",year);
					gr.addSubject(subject);
					all.addGroup(gr);
					Teacher tr=new Teacher(tname);
					tr.addSubject(subject);
					all.addTeacher(tr);
					Room rm;
					if(!rms.isEmpty()){
						String rname=(String)rms.firstElement();
						rm=new Room(rname,"standard","none");
					}
					else{
						rm=new Room("dum"+i,"standard","none");
					}
					all.setRoom(rm);
					Lesson lsn=new Lesson(subject,tr,gr,rm);
					lsn.setNoOfLsPerWk(total);
					lsn.setExclPeriods(excluded);
					lsn.setType(type);
					lsn.setBlockedGroups(blocked);
					all.setLesson(lsn);
				}
				else{
					// Any other row type gets one lesson per group, with the room at the same
					// position, or dum plus the row index when there is none.
					for(int k=0;k<grps.size();k++){
						String gname=(String)grps.elementAt(k);
						Group gr=new Group(gname,"standard",year);
						gr.addSubject(subject);
						all.addGroup(gr);
						Teacher tr=new Teacher(tname);
						tr.addSubject(subject);
						all.addTeacher(tr);
						Room rm;
						if(!rms.isEmpty() && k<rms.size()){
							String rname=(String)rms.elementAt(k);
							rm=new Room(rname,"standard","none");
						}
						else{
							rm=new Room("dum"+i,"standard","none");
						}
						all.setRoom(rm);
						Lesson lsn=new Lesson(subject,tr,gr,rm);
						lsn.setNoOfLsPerWk(total);
						lsn.setExclPeriods(excluded);
						lsn.setType(type);
						all.setLesson(lsn);
					}
				}
			}
		}
		mess.dispose();
		// The refit flag is passed on to makeTable; the grid is then shown through setTable.
		if(fresh){
			all.makeTable(true);
		}
		else{
			all.makeTable(false);
		}
		setTable();
	}

	/**
	 * Copies school data and lesson rows from e2 and e3 into the model, creating it if needed. It
	 * uses the same rules as setNewTable but skips the confirmations and structure checks and does
	 * not build the table.
	 */
	public void createLessons(){
		if(all==null){
			all=new AllLessons();
		}
		all.setED2(e2.getDataSource());
		all.setED3(e3.getDataSource());
		all.addSchooldata(e2.getSchool(),e2.getSemester(),e2.getStartDate(),e2.getEndDate(),e2.getHols());
		all.addDaydata(e2.getWeek());
		all.setBreakIndex(e2.getBreakIndex());
		all.setPeriodLabels(e2.getPeriodLabels());
		Vector years=e3.getYears();
		Vector stypes=e3.getStypes();
		Vector singles=e3.getSingles();
		Vector doubles=e3.getDoubles();
		Vector triples=e3.getTriples();
		Vector groups=e3.getGroups();
		Vector subjects=e3.getSubjects();
		Vector blockNos=e3.getBlockNos();
		Vector exPeriods=e3.getExPeriods();
		Vector teachers=e3.getTeachers();
		Vector rooms=e3.getRooms();
		if(!teachers.isEmpty() && !years.isEmpty() && !stypes.isEmpty() && !singles.isEmpty() && !groups.isEmpty()
			&& !subjects.isEmpty() && !doubles.isEmpty() && !triples.isEmpty() && !blockNos.isEmpty()
			&& !exPeriods.isEmpty()){
			for(int i=0;i<years.size();i++){
				int year=((Integer)years.elementAt(i)).intValue();
				String stype=(String)stypes.elementAt(i);
				Vector grps=(Vector)groups.elementAt(i);
				String subject=(String)subjects.elementAt(i);
				String tname=(String)teachers.elementAt(i);
				Vector rms=new Vector();
				if(i<rooms.size()){
					rms=(Vector)rooms.elementAt(i);
				}
				Vector excluded=(Vector)exPeriods.elementAt(i);
				int single=((Integer)singles.elementAt(i)).intValue();
				int dbl=((Integer)doubles.elementAt(i)).intValue();
				int triple=((Integer)triples.elementAt(i)).intValue();
				String blockNo=(String)blockNos.elementAt(i);
				int total=single+dbl+triple;
				int[] type=new int[3];
				type[0]=single;
				type[1]=dbl/2;
				type[2]=triple/3;
				if(stype.equals("o")){
					Vector blocked=new Vector();
					StringBuffer sb=new StringBuffer();
					for(int k=0;k<grps.size();k++){
						String gname=(String)grps.elementAt(k);
						Group gr=new Group(gname,"standard",year);
						gr.addSubject(subject);
						all.addGroup(gr);
						blocked.addElement(gname);
						sb.append(gname);
					}
					sb.append("("+blockNo+")");
					Group gr=new Group(sb.toString(),"optional",year);
					gr.addSubject(subject);
					all.addGroup(gr);
					Teacher tr=new Teacher(tname);
					tr.addSubject(subject);
					all.addTeacher(tr);
					Room rm;
					if(!rms.isEmpty()){
						String rname=(String)rms.firstElement();
						rm=new Room(rname,"standard","none");
					}
					else{
						rm=new Room("dum"+i,"standard","none");
					}
					all.setRoom(rm);
					Lesson lsn=new Lesson(subject,tr,gr,rm);
					lsn.setNoOfLsPerWk(total);
					lsn.setExclPeriods(excluded);
					lsn.setType(type);
					lsn.setBlockedGroups(blocked);
					all.setLesson(lsn);
				}
				else{
					for(int k=0;k<grps.size();k++){
						String gname=(String)grps.elementAt(k);
						Group gr=new Group(gname,"standard",year);
						gr.addSubject(subject);
						all.addGroup(gr);
						Teacher tr=new Teacher(tname);
						tr.addSubject(subject);
						all.addTeacher(tr);
						Room rm;
						if(!rms.isEmpty() && k<rms.size()){
							String rname=(String)rms.elementAt(k);
							rm=new Room(rname,"standard","none");
						}
						else{
							rm=new Room("dum"+i,"standard","none");
						}
						all.setRoom(rm);
						Lesson lsn=new Lesson(subject,tr,gr,rm);
						lsn.setNoOfLsPerWk(total);
						lsn.setExclPeriods(excluded);
						lsn.setType(type);
						all.setLesson(lsn);
					}
				}
			}
		}
	}

	public Period[][] getPeriodCells(){
		return all.getTCells();
	}

	/**
	 * Grid [weekday][period] for one teacher. A free period is the empty string; a taught period
	 * is group, subject and room on three lines, with the group shortened to its block text for
	 * optional groups when short names are on. Without period cells in the model, the entries stay
	 * null.
	 */
	public String[][] getTeacherCells(Teacher tr){
		String[][] cells=new String[all.getNoOfWeekdays()][all.getPeriodLabels().length];
		Period[][] c1=all.getTCells();
		if(c1!=null){
			for(int j=0;j<all.getPeriodLabels().length;j++){
				for(int k=0;k<all.getNoOfWeekdays();k++){
					Lesson lsn=c1[k][j].getLessByTeachName(tr);
					if(lsn==null){
						cells[k][j]="";
					}
					else{
						String rg=lsn.getGroup().getName();
						if((lsn.getGroup().getType()).equals("optional") && shortnames){
							rg=rg.substring(rg.indexOf("(")+1,rg.indexOf(")"));
						}
						cells[k][j]=rg+"\n"+lsn.getSubject()+"\n"+lsn.getRoom().getName();
					}
				}
			}
		}
		return cells;
	}

	/**
	 * Grid for one department, meaning one subject. Each cell lists every lesson of that subject
	 * in the period as teacher, group and room, one per line, or is empty when there is none.
	 */
	public String[][] getDeptcells(String dept){
		String[][] cells=new String[all.getNoOfWeekdays()][all.getPeriodLabels().length];
		Period[][] c1=all.getTCells();
		if(c1!=null){
			for(int j=0;j<all.getPeriodLabels().length;j++){
				for(int k=0;k<all.getNoOfWeekdays();k++){
					Vector lessons=c1[k][j].getLessons();
					Vector deptLessons=new Vector();
					for(int p=0;p<lessons.size();p++){
						Lesson lsn=(Lesson)lessons.elementAt(p);
						if(lsn.getSubject().equals(dept)){
							deptLessons.addElement(lsn);
						}
					}
					if(deptLessons.isEmpty()){
						cells[k][j]="";
					}
					else{
						StringBuffer sb=new StringBuffer();
						for(int p=0;p<deptLessons.size();p++){
							Lesson lsn=(Lesson)deptLessons.elementAt(p);
							String rg=lsn.getGroup().getName();
							if((lsn.getGroup().getType()).equals("optional") && shortnames){
								rg=rg.substring(rg.indexOf("(")+1,rg.indexOf(")"));
							}
							sb.append(lsn.getTeacher().getName()+" "+rg+" "+lsn.getRoom().getName()+"\n");
						}
						cells[k][j]=sb.toString();
					}
				}
			}
		}
		return cells;
	}

	/**
	 * Grid for one group. An optional group shows every elective of its block per period. A
	 * standard group shows its own lesson as subject, room and teacher; if that lesson belongs to
	 * an optional group, the cell shows either the short block text or the full elective list,
	 * depending on shortnames.
	 */
	public String[][] getGroupCells(Group gr){
		String[][] cells=new String[all.getNoOfWeekdays()][all.getPeriodLabels().length];
		Period[][] c1=all.getTCells();
		if(c1!=null){
			if((gr.getType()).equals("optional")){
				for(int j=0;j<all.getPeriodLabels().length;j++){
					for(int k=0;k<all.getNoOfWeekdays();k++){
						Vector electives=c1[k][j].getElectives(gr);
						if(electives.isEmpty()){
							cells[k][j]="";
						}
						else{
							StringBuffer sb=new StringBuffer();
							for(int p=0;p<electives.size();p++){
								Lesson lsn=(Lesson)electives.elementAt(p);
								sb.append(lsn.getSubject()+" "+lsn.getRoom().getName()+" "
								+lsn.getTeacher().getName()+"\n");
							}
							cells[k][j]=sb.toString();
						}
					}
				}
			}
			else{
				for(int j=0;j<all.getPeriodLabels().length;j++){
					for(int k=0;k<all.getNoOfWeekdays();k++){
						Lesson lsn=c1[k][j].getLessByGroupName(gr);
						if(lsn==null){
							cells[k][j]="";
						}
						else if((lsn.getGroup().getType()).equals("optional")){
							if(shortnames){
								int open=lsn.getGroup().getName().indexOf("(");
								int close=lsn.getGroup().getName().indexOf(")");
								cells[k][j]=lsn.getGroup().getName().substring(open+1,close);
							}
							else{
								Vector electives=c1[k][j].getElectives(lsn.getGroup());
								if(electives.isEmpty()){
									cells[k][j]="";
								}
								else{
									StringBuffer sb=new StringBuffer();
									for(int p=0;p<electives.size();p++){
										Lesson el=(Lesson)electives.elementAt(p);
										sb.append(el.getSubject()+" "+el.getRoom().getName()+" "
										+el.getTeacher().getName()+"\n");
									}
									cells[k][j]=sb.toString();
								}
							}
						}
						else{
							cells[k][j]=lsn.getSubject()+"\n"+lsn.getRoom().getName()+"\n"
							+lsn.getTeacher().getName();
						}
					}
				}
			}
		}
		return cells;
	}

	/**
	 * Replaces the model reference only; the tabs and table are not redrawn here.
	 */
	public void setAll(AllLessons all){
		this.all=all;
	}

	/**
	 * Grid for one room: group (shortened for optional groups when short names are on), subject
	 * and teacher on three lines.
	 */
	public String[][] getRoomCells(Room rm){
		String[][] cells=new String[all.getNoOfWeekdays()][all.getPeriodLabels().length];
		Period[][] c1=all.getTCells();
		if(c1!=null){
			for(int j=0;j<all.getPeriodLabels().length;j++){
				for(int k=0;k<all.getNoOfWeekdays();k++){
					Lesson lsn=c1[k][j].getLessByRoomName(rm);
					if(lsn==null){
						cells[k][j]="";
					}
					else{
						String rg=lsn.getGroup().getName();
						if((lsn.getGroup().getType()).equals("optional") && shortnames){
							rg=rg.substring(rg.indexOf("(")+1,rg.indexOf(")"));
						}
						cells[k][j]=rg+"\n"+lsn.getSubject()+"\n"+lsn.getTeacher().getName();
					}
				}
			}
		}
		return cells;
	}

	/**
	 * Grid of the electives of one block. It is sized by getNoOfLessonsperDay rather than the
	 * number of period labels.
	 */
	public String[][] getElectCells(String block){
		String[][] cells=new String[all.getNoOfWeekdays()][all.getNoOfLessonsperDay()];
		Period[][] c1=all.getTCells();
		if(c1!=null){
			for(int j=0;j<all.getNoOfLessonsperDay();j++){
				for(int k=0;k<all.getNoOfWeekdays();k++){
					Vector electives=c1[k][j].getElectives(block);
					if(electives.isEmpty()){
						cells[k][j]="";
					}
					else{
						StringBuffer sb=new StringBuffer();
						for(int p=0;p<electives.size();p++){
							Lesson lsn=(Lesson)electives.elementAt(p);
							sb.append(lsn.getSubject()+" "+lsn.getGroup().getName()+" "
							+lsn.getTeacher().getName()+lsn.getRoom().getName()+"\n");
						}
						cells[k][j]=sb.toString();
					}
				}
			}
		}
		return cells;
	}

	/**
	 * Reads a serialized model from fname and rebuilds the editor frames from the data stored in
	 * it. It returns false, leaving the reason in the message window, when the file is missing,
	 * unreadable or of the wrong type.
	 */
	public boolean retrieveTable(String fname){
		mess.setMessage("Opening  "+fname+".....");
		mess.display();
		try(FileInputStream fis=new FileInputStream(fname)){
			ObjectInputStream ois=new ObjectInputStream(fis);
			all=(AllLessons)ois.readObject();
			ois.close();
			fis.close();
		}
		catch(FileNotFoundException ex){
			mess.setMessage("File not found");
			return false;
		}
		catch(IOException ex){
			mess.setMessage("File cannot be opened");
			return false;
		}
		catch(ClassNotFoundException ex){
			mess.setMessage("File cannot be opened");
			return false;
		}
		catch(ClassCastException ex){
			mess.setMessage("File cannot be opened");
			return false;
		}
		// New editors are created from the loaded data, so later edits start from the file's
		// contents rather than from earlier editor state.
		e2=new EditFrame2();
		e3=new EditFrame3(e2,this,all);
		e2.setNextFrame(e3);
		e3.setSource(all.getED3());
		System.out.println("First point");
		String week;
		if(all.getWeekString()==null){
			// Files without a week string get a default five-day label.
			week="Day 1 - Day 5";
		}
		else{
			week=all.getWeekString();
		}
		e2.setSource(all.getSchoolName(),all.getSemester(),all.getSemStart(),all.getSemEnd(),"i","i",week,"i","i");
		e2.setDSource(all.getED2());
		mess.dispose();
		return true;
	}

	/**
	 * Writes the model to fname with Java serialization. Returns false with a message if the file
	 * cannot be created or written; on success the message window is closed.
	 */
	public boolean saveTable(String fname){
		mess.setMessage(res.getString("Saving")+currFileName);
		mess.show();
		try(FileOutputStream fos=new FileOutputStream(fname)){
			ObjectOutputStream oos=new ObjectOutputStream(fos);
			oos.writeObject(all);
			oos.flush();
			oos.close();
			fos.close();
			mess.setMessage(res.getString("File_saved"));
		}
		catch(FileNotFoundException ex){
			mess.setMessage("File cannot be saved");
			return false;
		}
		catch(IOException ex){
			mess.setMessage("File cannot be saved");
			return false;
		}
		mess.dispose();
		return true;
	}
 
 //Overridden so the application exits when the window is closing
 protected void processWindowEvent(WindowEvent e) {
    // Closing the window with unsaved changes asks first. YES exits only if the save succeeded, NO
    // exits without saving, and CANCEL keeps the window open.
    if (e.getID() == WindowEvent.WINDOW_CLOSING) {
		if(dirty){
			jtext.setText("Do you wish to save changes to "+currFileName+"?");
			jmessage.show();
			if(jresult.equals("YES")){
				if(saveFile()){
				System.exit(0);
				}
			}
			else if(jresult.equals("NO")){
				System.exit(0);
			}
		}
		else{
			System.exit(0);
		}
    }
  }

  //Main File | Exit menu item
 public void fileExit_actionPerformed(ActionEvent e) {
		// Exits at once when nothing is unsaved; otherwise it exits only if saveFile succeeds.
		if(dirty && !saveFile()){
			return;
		}
    System.exit(0);
  }

  //Main Help | About menu item
  public void helpAbout_actionPerformed(ActionEvent e) {
   new AboutKc(this).display();
  }

 /**
  * Shows the load dialog and, if a file was chosen and read, records its name and redraws
  * everything from the new model.
  */
 void openFile(){
		filer1.setMode(0); // load dialog
		filer1.show();
		if ( filer1.getFile() != null && retrieveTable(filer1.getDirectory()+filer1.getFile())) {
			statusBar .setText("Opened: "+filer1.getDirectory()+filer1.getFile());
			currFileName=filer1.getFile();
			if(all!=null){
			setTable();}
			else{
				mess.setMessage("The file has been corrupted and can\u00b4t be opened");
				mess.display();
			}
		}
		
	}
//Menuitem Open
 void menuItem2_actionPerformed(ActionEvent e) {
		// Unsaved changes are saved without asking, and the open editor frames are closed before
		// another file is loaded.
		if(dirty){
			saveFile();
			if(e2!=null){
				e2.dispose();
			}
			if(e3!=null){
				e3.dispose();
			}
			if(e6!=null){
				e6.dispose();
			}
		}
		openFile();
  }
 
 
 //Menuitem New
 void menuItem1_actionPerformed(ActionEvent e) {
		
	 // New table: unsaved changes are offered for saving first. CANCEL, or a failed save after
	 // YES, aborts the command; NO discards the changes. A fresh e2 editor is then shown with e3
	 // linked to it, while the model stays null until the editors create it.
	 if(dirty){
			jtext.setText("Do you wish to save changes to "+currFileName+"?");
			jmessage.show();
			if(jresult.equals("YES")){
				 if(!saveFile()){
					 return;
				 }
			}
			else if(jresult.equals("CANCEL")){
				return;
			}
				dirty=false;
				currFileName="Untitled";
				statusBar .setText("");
				clearTable();
			 
		 }
		 else if(!currFileName.equals ("Untitled")||currFileName !=null){
			 clearTable();
		 }
		all=null;
		e2 =new EditFrame2();
  e2.display();
  e3 =new EditFrame3(e2,this,all);
  statusBar .setText("Opened: "+"Untitled");
	currFileName="Untitled";
  e2 .setNextFrame(e3);

	}
 /**
  * Restores the dotted placeholder tabs and the placeholder grid, as set up in jbInit.
  */
 void clearTable(){
	String temp[]={"......","......","......","......","......","......",
	"......","......","......","......","......","......","......","......",
	"......","......","......","......","......","......","......","......",
	"......","......","......","......"};
	tabsetControl2 .setLabels(temp);

	String [][] cells=new String[5][8];
  for (int i=0;i <8 ; i++) {
    for (int j=0;j <5 ; j++) {
      cells[j][i]="............................";
    }
  }
 
  String[]periodLabels={".......","......","...",".....",".....","...",".....",".....",".......","........"};
  String[]weekdays={".....",".....","......","......","......"};
  Vector breakIndex=new Vector();
  breakIndex.addElement(new Integer(2));
  breakIndex.addElement(new Integer(5));
 
  currentDataSource=new DatSource(cells,5,8,periodLabels,weekdays,2,breakIndex);
  currentTable.setDataSource(currentDataSource);
	
	currentTable.setPixelHeight (-997,80);

 }
/**
 * Saves to filer1's directory under currFileName, or goes to Save As when the name is null or
 * Untitled. Returns true when there is no model to save, and clears dirty only after a successful
 * write.
 */
boolean saveFile( ){
		if(all!=null){
			if(currFileName==null ||
				(currFileName.equals("Untitled"))  ){
				return saveAsFile();
			}
			else{
				if(!saveTable(filer1.getDirectory()+currFileName)){
					return false;
				}
				dirty=false;
			}
		}
		return true;
	}
 
//Save As dialog
 boolean saveAsFile( ) {
    // Save dialog, pre-filled with the current name. A chosen file becomes currFileName and is
    // written through saveFile; dismissing the dialog returns false.
    filer1.setMode(1); // save dialog
		if(currFileName !=null){
    filer1.setFile(currFileName);
		}
    filer1.show();
    if ( filer1.getFile() != null) {
			currFileName=filer1.getFile();
      statusBar .setText("Opened:"+filer1.getDirectory()+currFileName);
			return saveFile();
    }
		return false;
  }
 
 /**
  * Writes the edited master cells back into the model. Each changed cell gets a new empty Period,
  * and every non-separator line is read as group, subject, teacher, room. A lesson is created only
  * when the teacher, room and group named on the line all exist, and lessons the period refuses
  * raise a warning. The grid is then redrawn from the model.
  */
 void commitMasterChanges(){
		if(all!=null){
			boolean alert=false;
			Period tcells[][]=all.getTCells();
			for(int j=0;j<currentDataSource.getNumColumns();j++){
				for(int i=0;i<currentDataSource.getNumRows();i++){
					if(cellChanged(i,j)){
						tcells [i][j]=new Period();
						String value=(String) currentDataSource.getTableDataItem(i,j);
						// Lines are split on newline and carriage return; lines containing --- are
						// the dashed separators from setMasterTable and are skipped.
						StringTokenizer tokz=new StringTokenizer(value,"\n\r");
							while(tokz.hasMoreTokens()){
								String group=null;
								String teacher=null;
								String subject=null;
								String room=null;
								String ss=tokz.nextToken();
								// separator lines are skipped
								if(ss.indexOf("---")==-1){

								StringTokenizer tkz=new StringTokenizer(ss);
							
							if( tkz.hasMoreTokens()){
								group=tkz.nextToken();
								}
							if(tkz.hasMoreTokens()){
								subject=tkz.nextToken();
								}
							if(tkz.hasMoreTokens()){
								teacher=tkz.nextToken();
								}
							if(tkz.hasMoreTokens()){
								room=tkz.nextToken();
								}
							// Lines with fewer than four tokens, such as underscore separators,
							// are ignored.
							if(subject!=null && group!=null && teacher!=null && room!=null){
								
									Lesson ls=null;
									if(all.getTeacher(teacher)!=null && all.getRoom(room)!=null 
									 && all.getGroup(group)!=null ){
										 ls =new Lesson(subject,all.getTeacher(teacher),
											all.getGroup(group),all.getRoom(room));
									}
									if(ls !=null){
										// A lesson the period refuses only raises the warning;
										// accepted lessons are marked tabled and added to the
										// model.
										if(!tcells[i][j].addLesson(ls)){
											alert=true;
										}
										else{
											ls.setTabled();
											all.addLesson(ls);
										}
									}
								
							}
								}
						}		
					}
				}
			}
			// Changed cells replace their periods in place; unchanged cells keep their original
			// Period objects.
			all.setPeriodCells(tcells);
			dirty=true;
			if(alert){
			mess.setMessage(res.getString("Some_lessons_could"));
			mess.display();
			}
			else{
				mess.setMessage(res.getString("Changes_have_been"));
				mess.display();
			}
			mess.dispose();
			
				
			// Redrawing from the model shows only the lessons that were accepted.
			setMasterTable();
		}
	}
 void tabsetControl2_selectionChanged(VectorSelectionEvent e) {
 }

 void tabsetControl3_selectionChanged(VectorSelectionEvent e) {
     String gg=tabsetControl3 .getSelectedTab();
 }

 void tabsetControl4_selectionChanged(VectorSelectionEvent e) {
     String gg=tabsetControl4 .getSelectedTab();
 }

 void tabsetControl1_selectionChanged(VectorSelectionEvent e) {
 }

 //Menuitem Save
 void menuItem3_actionPerformed(ActionEvent e) {
    saveFile();
  }

 //Menuitem Save As
 void menuItem4_actionPerformed(ActionEvent e) {
    saveAsFile();
  }

 void this_windowClosed(WindowEvent e) {
		if(dirty){
			jtext.setText("Do you wish to save changes to "+currFileName+"?");
			jmessage.show();
			if(jresult.equals("YES")){
			saveFile();
			}
			System.exit(0);
		}
  }

 /**
  * Second-row tab change. In master mode it draws the chosen master variant; otherwise it redraws
  * the entity view. If prSelect is set, the change came from code, so the flag is cleared and
  * nothing is redrawn.
  */
 void tabsetControl2_subfocusChanged(VectorSubfocusEvent e) {
		if(currentObjectType.equals("Master")){
			if(!prSelect){
 			if((tabsetControl2.getSelectedTab()).equals("Groups Master")){
      setGroupMaster();
    }
    else if((tabsetControl2.getSelectedTab()).equals("Teachers Master")){
      setTeachMaster();
    }
    else if((tabsetControl2.getSelectedTab()).equals("Rooms Master")){
      setRoomMaster();
    }
		else if((tabsetControl2.getSelectedTab()).equals("Master")){
      setMasterTable();
    }
		}
		else{
			prSelect=false;
		}
	}
		else{
			if(!prSelect){
 				updateTable();
			}
			else{
				prSelect=false;
			}
		}
 }

 /**
  * Shows the lesson editor if one exists.
  */
 void menuItem5_actionPerformed(ActionEvent e) {
		if (e3 != null) {
					e3.display();
				}
	}

 void menuItem8_actionPerformed(ActionEvent e) {
  }
 
 /**
  * Shows the school data editor if one exists.
  */
 void menuItem9_actionPerformed(ActionEvent e) {
		if (e2 !=null){
			e2.display();
		}
 }

/**
 * Toggles shorternames and redraws.
 */
void menuItem6_actionPerformed(ActionEvent e) {
	if(shorternames){
		shorternames=false;
	}else{
		shorternames=true;
	}
updateTable();
}

/**
 * Toggles short names for optional groups and redraws the current view.
 */
void menuItem7_actionPerformed(ActionEvent e) {
if(shortnames){
		shortnames=false;
	}else{
		shortnames=true;
	}
updateTable();

}

	/**
	 * True when the table text at row i, column j differs from what was drawn. Outside master mode
	 * the display column is mapped through getColumn to skip break columns. A null on either side
	 * counts as unchanged.
	 */
	boolean cellChanged(int i,int j){
	int kk=getColumn(j);
		if(currentObjectType.equals("Master")){
			kk=j;
		}
	String value=(String) currentDataSource.getTableDataItem(i,j);
	if(value!=null&& currentCells[i][kk]!=null){
		if(currentCells [i][kk].equals(value)){
			return false;
		}
		else{
			return true;
		}
	}
	return false;
	}

 void currentDataSource_dataChanged(TableDataEvent e) {
  
 }

 /**
  * Maps a display column to a period index by subtracting the breaks at or before it; up to five
  * breaks are handled. Example with breaks {2, 5}: columns 0 and 1 stay 0 and 1, columns 3 and 4
  * become 2 and 3, and column 6 becomes 4. With no breaks, or more than five, the column is
  * returned as is.
  */
 int getColumn(int i){
	int  j=i;
	int brcount=1;
	int breaksize=all.getBreakIndex().size();
	int[] b=new int[breaksize];
	for(int n=0;n<breaksize;n++){
		b[n]=((Integer)all.getBreakIndex().elementAt(n)).intValue();
	}
	
	if(breaksize==0){
		j=i;
	}
	else if(breaksize ==1){
			if(i<b[0]){
					j=i;
			}
			else{
				j=i-1;
			}	
		}
		
	else if(breaksize ==2){
		if(i<b[0]){
		 j=i;
		}
		else if(i<b[1]){
			j=i-1;
		}
		else{
		j=i-2;
		}
	}
	else if(breaksize ==3){
	 if(i<b[0]){
		 j=i;
	 }
	 else if(i<b[1]){
		 j=i-1;
	 }
	 else if(i<b[2]){
		 j=i-2;
	 }
	 else{
	 j=i-3;
	 }
 	}
	
	else if(breaksize ==4){
	 if(i<b[0]){
		 j=i;
	 }
	 else if(i<b[1]){
		 j=i-1;
	 }
	 else if(i<b[2]){
		 j=i-2;
	 }
	 else if(i<b[3]){
		 j=i-3;
	 }
	 else{
	 j=i-4;
	 }
 
	}
	else if(breaksize ==5){
	 if(i<b[0]){
		 j=i;
	 }
	 else if(i<b[1]){
		 j=i-1;
	 }
	 else if(i<b[2]){
		 j=i-2;
	 }
	 else if(i<b[3]){
		 j=i-3;
	 }
	 else if(i<b[4]){
		 j=i-4;
	 }
	 else{
	 j=i-5;
	 }
 
	}
	
	return j;
 }

 /**
  * Swaps the contents of the two chosen periods in the model and redraws. Outside master mode both
  * columns are first mapped through getColumn so that break columns are not counted; previousCell
  * and currentCell must both be set.
  */
 public void swapCells(){
		Position pp;
		Position pn;
		if(currentObjectType.equals("Master")){
			pp=new Position(previousCell.row,previousCell.getColumn());
			pn=new Position(currentCell.row,currentCell.getColumn());
		}
		else{
			int pr=getColumn(previousCell.getColumn());
			int pc=getColumn(currentCell.getColumn());
			pp=new Position(previousCell.row,pr);
			pn=new Position(currentCell.row,pc);
		}
			all.swapPeriods(pp,pn);
			if(currentObjectType.equals("Master")){
				setMasterTable();
				mess.setMessage("Table updated successfully");
				mess.show();
				
		}
		else{
			updateTable();
			mess.setMessage("Table updated successfully");
			mess.show();
			
		}
		dirty=true;
	}



 /**
  * Redraws the single-entity view named by currentObjectType, using the selected second-row tab
  * or, when none is selected, the first name in the matching list. In master mode it redraws
  * whichever master variant is selected.
  */
 public void updateTable(){
		editCount=0;
	currentfont=choicefont;
	setTabs();
	currentTable.setCellBorderSides(-998,-998,15);
	// Spans and border settings left by a master variant are cleared on the first redraw after it.
	if(newtable){
		currentTable.setSpans(null);
	 	currentTable.setCellBorderSides(-998,-998,15);
	}
	if(currentObjectType.equals("Teacher")){
		mess.setMessage("Retrieving teacher table");
		mess.display();
			// When no tab is selected, the first entry is drawn and selected, with prSelect raised
			// so the selection does not trigger a second redraw.
			if(tabsetControl2.getSelectedTab()!=null){
			currentname=tabsetControl2.getSelectedTab();
			}
			else{
			currentname=(String)teacherTabs.firstElement();
			prSelect=true;
			tabsetControl2 .setSelectedIndex(0);
			}
		currentCells=getTeacherCells(all.getTeacher(currentname));
		// currentname is prefixed for use in the print header.
		currentname="Teacher  :"+currentname;
		previousCell=null;
		currentCell=null;
		currentDataSource=new DatSource(currentCells,all.getNoOfWeekdays(),
		all.getPeriodLabels().length,
		all.getPeriodLabels(),all.getWeekdays(),all.getBreakIndex().size(),
		all.getBreakIndex());
		
		// Formatting is reapplied only on the first redraw after a master view, and newtable is
		// then cleared.
		if(newtable){
		currentTable.setPixelHeight(-997,80);
		currentTable.setAlignment(-997,-997,4);
 		currentTable.setFont(-998,-998,currentfont);
		currentTable.setEditable(-997,-997,true);
		}
		currentTable.setDataSource(currentDataSource);
		newtable=false;
		mess.dispose();
		
	}
	else if(currentObjectType.equals("Group")){
		mess.setMessage("Retrieving group table");
		mess.display();
			if(tabsetControl2.getSelectedTab()!=null){
			currentname=tabsetControl2.getSelectedTab();
			}
			else{
			currentname=(String)groupTabs.firstElement();
			prSelect=true;
			tabsetControl2 .setSelectedIndex(0);
			}
		currentCells=getGroupCells(all.getGroup(currentname));
	  currentname="Group/Form  :"+currentname;
		previousCell=null;
		currentCell=null;
		currentDataSource=new DatSource(currentCells,all.getNoOfWeekdays(),
		all.getPeriodLabels().length,
 		all.getPeriodLabels(),all.getWeekdays(),
		all.getBreakIndex().size(),all.getBreakIndex());
		  
		if(newtable){
		currentTable.setPixelHeight(-997,80);
		currentTable.setAlignment(-997,-997,4);
 		currentTable.setFont(-998,-998,currentfont);
		currentTable.setEditable(-997,-997,true);
		}
		currentTable.setDataSource(currentDataSource);
		newtable=false;
		mess.dispose();
		
	}
	else if(currentObjectType.equals("Room")){
		mess.setMessage("Retrieving room table");
		mess.display();
			if(tabsetControl2.getSelectedTab()!=null){
			currentname=tabsetControl2.getSelectedTab();
			}
			else{
			currentname=(String)roomTabs.firstElement();
			prSelect=true;
			tabsetControl2 .setSelectedIndex(0);
			}
		currentCells=getRoomCells(all.getRoom(currentname));
		currentname="Room  : "+currentname;
		previousCell=null;
		currentCell=null;
		currentDataSource=new DatSource(currentCells,all.getNoOfWeekdays(),
		all.getPeriodLabels().length,
		all.getPeriodLabels(),all.getWeekdays(),all.getBreakIndex().size(),all.getBreakIndex());
		if(newtable){
		currentTable.setPixelHeight(-997,80);
		currentTable.setAlignment(-997,-997,4);
 		currentTable.setFont(-998,-998,currentfont);
		currentTable.setEditable(-997,-997,true);
		}
		currentTable.setDataSource(currentDataSource);
		newtable=false;
		mess.dispose();
		
	}
	else if(currentObjectType.equals("Dept")){
		mess.setMessage("Retrieving Departmental table");
		mess.display();
			if(tabsetControl2.getSelectedTab()!=null){
			currentname=tabsetControl2.getSelectedTab();
			}
			else{
			currentname=(String)deptTabs.firstElement();
			prSelect=true;
			tabsetControl2 .setSelectedIndex(0);
			}
		currentCells=getDeptcells(currentname);
		currentname="Dept of : "+currentname;
		previousCell=null;
		currentCell=null;
		currentDataSource=new DatSource(currentCells,all.getNoOfWeekdays(),
		all.getPeriodLabels().length,
		all.getPeriodLabels(),all.getWeekdays(),all.getBreakIndex().size(),all.getBreakIndex());
		if(newtable){
		currentTable.setPixelHeight(-997,80);
		currentTable.setAlignment(-997,-997,4);
 		currentTable.setFont(-998,-998,currentfont);
		currentTable.setEditable(-997,-997,true);
		}
		currentTable.setDataSource(currentDataSource);
		newtable=false;
		mess.dispose();
		
	}
	else if(currentObjectType.equals("Master")){
		if((tabsetControl2.getSelectedTab()).equals("Master")){
      setMasterTable();
    }
		else if((tabsetControl2.getSelectedTab()).equals("Groups Master")){
      setGroupMaster();
    }
  else if((tabsetControl2.getSelectedTab()).equals("Teachers Master")){
      setTeachMaster();
    }
    else if((tabsetControl2.getSelectedTab()).equals("Rooms Master")){
      setRoomMaster();
    }
	}
 }

	void currentTable_enterCellBegin(JCEnterCellEvent e){
  }
	
	void currentTable_enterCellEnd(JCEnterCellEvent e){
  }

 void tabsetControl1_selectionItemChanged(VectorSelectionEvent e) {
 }

 void tabsetControl2_selectionItemChanged(VectorSelectionEvent e) {
 }

 void tabsetControl1_actionPerformed(ActionEvent e) {
 }

 void tabsetControl2_actionPerformed(ActionEvent e) {
 }
 
 /**
  * First-row tab change. It clears any swap selection, relabels the second row with the names for
  * the chosen view type, and draws the first entry. Tab lists that are empty leave the view
  * unchanged. An event caused by code, flagged through prSelect, is consumed without redrawing.
  */
 void tabsetControl1_subfocusChanged(VectorSubfocusEvent e) {
	previousCell=null;
	currentCell=null;
	editCount=0;
	if(prSelect){
		prSelect=false;
	}else if(all!=null){
	  if(((tabsetControl1.getSelectedTab()).equals(res.getString("Teacher_Table")) )){
      if(!(teacherTabs.isEmpty())){
        String temp[]=new String[teacherTabs.size()];
        for(int i=0;i<teacherTabs.size();i++){
        temp[i]=(String)teacherTabs.elementAt(i);
        }
				// prSelect wraps setLabels so that the second row's listener ignores the relabel.
				prSelect=true;
				tabsetControl2.setLabels(temp);
				prSelect=false;
        currentObjectType="Teacher";
        currentname=temp[0];
       updateTable();
      }
     }
     else if(((tabsetControl1.getSelectedTab()).equals("Class Table"))  ){
      if(!(groupTabs.isEmpty())){
        String temp[]=new String[groupTabs.size()];
        for(int i=0;i<groupTabs.size();i++){
        temp[i]=(String)groupTabs.elementAt(i);
        }
        tabsetControl2.setLabels(temp);
				 currentObjectType="Group";
        currentname=temp[0];
       updateTable();
      }
     }
     else if(((tabsetControl1.getSelectedTab()).equals(res.getString("Room_Table")) )){
      if(!(roomTabs.isEmpty())){
        String temp[]=new String[roomTabs.size()];
        for(int i=0;i<roomTabs.size();i++){
        temp[i]=(String)roomTabs.elementAt(i);
        }
        tabsetControl2.setLabels(temp);
				 currentObjectType="Room";
        currentname=temp[0];
       updateTable();
      }
    }
    else if(((tabsetControl1.getSelectedTab()).equals(res.getString("Master_Table")) )){
      // The master grid is drawn before currentObjectType is set to Master.
      setMasterTable();
      currentObjectType="Master";
     }
		 else if(((tabsetControl1.getSelectedTab()).equals("Depts") )){
      if(!(deptTabs.isEmpty())){
        String temp[]=new String[deptTabs.size()];
        for(int i=0;i<deptTabs.size();i++){
        temp[i]=(String)deptTabs.elementAt(i);
        }
        tabsetControl2.setLabels(temp);
				 currentObjectType="Dept";
        currentname=temp[0];
       updateTable();
      }
    }
	 }
   }
  
 
 void currentTable_printEnd(JCPrintEvent e) {
    
 }

 void currentTable_printPageBody(JCPrintEvent e) {
 }

 /**
  * Draws a fixed credit line in the page footer, right-aligned and at half the height of the clip
  * area, in the foreground colour of the table.
  */
 void currentTable_printPageFooter(JCPrintEvent e) {
    Graphics g=e.getGraphics();
    Rectangle bounds=g.getClipBounds();
    FontMetrics metrics=g.getFontMetrics();
		Vector publicHolidays=all.getPubHolidays();
 		StringBuffer ph=new StringBuffer();
		if(!publicHolidays .isEmpty()){
			Enumeration en=publicHolidays.elements();
			String Hday;
			while(en.hasMoreElements()){
				Hday=(String)en.nextElement();
				ph.append(Hday+" ; ");
			}
		}
    g.setColor(currentTable.getForeground(-997,-997));
    int pages=e.getPage();
		String fooder=res.getString("Page")+pages+res.getString("of")+e.getNumPages();
    fooder="Created with SchoolMason, Copyright (c)1999 Sample Systems(pty)ltd";
		g.drawString(fooder,bounds.width-metrics.stringWidth(fooder),bounds.height*1/2);
		
  }

 /**
  * Draws the school name, semester, year and current view name at a tenth of the width from the
  * left, and underlines it three pixels below the text.
  */
 void currentTable_printPageHeader(JCPrintEvent e) {
    Graphics g=e.getGraphics();
    Rectangle bounds=g.getClipBounds();
    FontMetrics metrics=g.getFontMetrics();
    String header=all.getSchoolName().toUpperCase()+"  - TIMETABLE - "+all.getSemester()+"  "+all.getYear()+"  -   "+currentname.toUpperCase();
    g.setColor(currentTable.getForeground(-997,-997));
    g.drawString(header,bounds.width/10,bounds.height/2);
		g.drawLine(bounds.width/10,bounds.height/2+3,bounds.width/10+metrics.stringWidth(header),bounds.height/2+3);
  }
 
 /**
  * Lets the user pick the font of the current table. A font other than Monospaced triggers a
  * warning, because the padded columns of the master grid line up only in a fixed-width font.
  */
 void menuItem10_actionPerformed(ActionEvent e) {      
		fc.setValue(currentTable.getFont(-998,-998));
		fc.setVisible(true);
		if(fc.getResult()==1){
			choicefont=fc.getValue();
			if(!(choicefont.getName().equals("Monospaced"))){
				mess.setMessage("you have chosen a different font type. Your display may be uneven");
				mess.display();
			}
			currentTable.setFont(-998,-998,choicefont);
		}
	 }

 /**
  * Opens the colour chooser on the table's current foreground and applies the chosen colour when
  * the chooser's result is 1.
  */
 void menuItem12_actionPerformed(ActionEvent e) {
			cc.setValue(currentTable.getForeground(-997,-997));
			cc.setVisible(true);
			if(cc.getResult()==1){
				currentTable.setForeground (-997,-997,cc.getValue());
				currentTable.repaint();
			}
  }

 /**
  * The chosen background colour is also used as the cell border colour.
  */
 void menuItem11_actionPerformed(ActionEvent e) {
		cc.setValue(currentTable.getBackground(-1,-1));
		cc.setVisible(true);
		if(cc.getResult()==1){
			currentTable.setBackground(-1,-1,cc.getValue());
			currentTable.setCellBorderColor(cc.getValue());
			currentTable.repaint();
		}
  }

 void menuItem13_actionPerformed(ActionEvent e) {
		cc.setValue(currentTable.getForeground(-1,-1));
		cc.setVisible(true);
		if(cc.getResult()==1){		
			currentTable.setForeground (-1,-1,cc.getValue());
			currentTable.repaint();
		}
  }

 void menuItem15_actionPerformed(ActionEvent e) {
	 if (e2 != null) {
					e2.display();
				}
 }

 void jButton1_mouseEntered(MouseEvent e) {
    jButton1 .setBorderPainted(true);
  }

 void jButton1_mouseExited(MouseEvent e) {
    jButton1 .setBorderPainted(false);
  }

 void jButton3_mouseEntered(MouseEvent e) {
    jButton3 .setBorderPainted(true);
  }

 void jButton3_mouseExited(MouseEvent e) {
    jButton3 .setBorderPainted(false);
  }

 void jButton4_mouseEntered(MouseEvent e) {
    jButton4 .setBorderPainted(true);
  }

 void jButton4_mouseExited(MouseEvent e) {
    jButton4 .setBorderPainted(false);
  }

 void jButton5_mouseEntered(MouseEvent e) {
    jButton5 .setBorderPainted(true);
  }

 void jButton5_mouseExited(MouseEvent e) {
    jButton5 .setBorderPainted(false);
  }

 void jButton6_mouseEntered(MouseEvent e) {
    jButton6 .setBorderPainted(true);
  }

 void jButton6_mouseExited(MouseEvent e) {
    jButton6 .setBorderPainted(false);
  }

 /**
  * Opens the help page through an external program; if it cannot be started, the built-in help
  * window is shown instead.
  */
 void menuItem16_actionPerformed(ActionEvent e) {
    int t=0;
    try{
     Runtime.getRuntime().exec("autorun.exe help\\scmhlp.htm");
    }
    catch(IOException et){
      t=1;
    }
   catch(SecurityException er){
      t=1;
    }
    if(t!=0){
     HelpEditor m=new HelpEditor();
      m.display();
    }
 }

 void fc_actionPerformed(ActionEvent e) {
 }

 /**
  * Prints the current table directly with fixed page margins, unless a print or preview was
  * already requested in this session.
  */
 void menuItem14_actionPerformed(ActionEvent e) {
		printcount++;
		if(printcount>1){
		HelpBox e1=new HelpBox();
		e1.setMessage("As this is An Evaluation version of SchoolMason\nPrinting is not available \nTo obtain a Full version of the software\ngo to Menu|Help|Register");
		e1.display();
		return;
		}
		
		pt=new JCPrintTable(currentTable);
		 pt.setPageMargins(new Insets(30,5,12,5));
			pt.setPageWidth(pt.getPageWidth());
			pt.setPageHeight(pt.getPageHeight());
   			currentTable.print();
 }

 /**
  * Closes the table: unsaved changes are saved without asking, the model is dropped and the
  * placeholder tabs and grid are restored.
  */
 void menuItem17_actionPerformed(ActionEvent e) {
		if(dirty){
			saveFile();
		}
		dirty=false;
		currFileName="Untitled";
		statusBar .setText("");
		
String temp[]={"......","......","......","......","......","......",
	"......","......","......","......","......","......","......","......",
	"......","......","......","......","......","......","......","......",
	"......","......","......","......"};

	tabsetControl2 .setLabels(temp);
	 all=null;
		String[][] cells=new String[5][8];
  for (int i=0;i <8 ; i++) {
    for (int j=0;j <5 ; j++) {
      cells[j][i]="............................";
    }
  }
 
  String[]periodLabels={".......","......","...",".....",".....","...",".....",".....",".......","........"};
  String[]weekdays={".....",".....","......","......","......"};
  Vector breakIndex=new Vector();
  breakIndex.addElement(new Integer(2));
  breakIndex.addElement(new Integer(5));
  currentDataSource=new DatSource(cells,5,8,periodLabels,weekdays,2,breakIndex);
  currentTable.setDataSource(currentDataSource);
 	currentTable.setPixelHeight (-997,80);
 }

 void currentTable_mouseClicked(MouseEvent e) {
   
 }

 void tablepanel_componentResized(ComponentEvent e) {
 }

 void this_componentResized(ComponentEvent e) {    
  }

	/**
	 * Dialog answer handlers: each stores its answer and disposes the modal dialog, which lets the
	 * waiting show() call return.
	 */
	void jbutton1_actionPerformed(ActionEvent e){
		jresult="YES";
		jmessage.dispose();
		
	}
	
	void jbutton2_actionPerformed(ActionEvent e){
		jresult="NO";
		jmessage.dispose();
	}
	
	void jbutton3_actionPerformed(ActionEvent e){
		jresult="CANCEL";
		jmessage.dispose();
	}
	
/**
 * Opens the fit window for the current model and fills its list.
 */
void jButton1_actionPerformed(ActionEvent e) {
	Fit fw=new Fit( all,this);
	fw.display();
	fw.displayList();
}

/**
 * Shows a print preview of the current table, starting at the first page, under the same
 * once-per-session limit as printing.
 */
void jButton3_actionPerformed(ActionEvent e) {
printcount++;
		if(printcount>1){
		HelpBox e1=new HelpBox();
		e1.setMessage("As this is An Evaluation version of SchoolMason\nPrinting is not available \nTo obtain a Full version of the software\ngo to Menu|Help|Register");
		e1.display();
		return;
		}
		pt=new JCPrintTable(currentTable);
		
			pt.setPageWidth(pt.getPageWidth());
			pt.setPageHeight(pt.getPageHeight());
			pt.setPageMargins(new Insets(70,30,55,30));
		        pp=new JCPrintPreview("SchoolMason Print Preview",pt);
			 Image image= Toolkit.getDefaultToolkit().getImage("Images\\newlog4.gif");
        		pp.setIconImage(image); 
			pp.showPage(0);
 }

 /**
  * Same as the Open menu item, but also closes the e4 and e5 editors.
  */
 void jButton4_actionPerformed(ActionEvent e) {
		if(dirty){
			saveFile();
			if(e2!=null){
			e2.dispose();
			}
			if(e3!=null){
			e3.dispose();
			}
			if(e4!=null){
			e4.dispose();
			}
			if(e5!=null){
			e5.dispose();
			}
			if(e6!=null){
			e6.dispose();
			}
		}
		openFile();
 }

 void jButton5_actionPerformed(ActionEvent e) {
		saveFile();
 }

 /**
  * Shows the statistics window, creating it on first use.
  */
 void jButton6_actionPerformed(ActionEvent e) {
		if(ls !=null){
			ls.setVisible(true);
		}
		else{
			ls=new LessonStats(this);
			ls.display();
		}
 }

 /**
  * Opens the tutorial page through the same external program as the user manual, with the built-in
  * help window as fallback.
  */
 void menuItem18_actionPerformed(ActionEvent e) {
    int t=0;
    try{
     Runtime.getRuntime().exec("autorun.exe help\\scmhlp.htm");
    }
    catch(IOException et){
      t=1;
    }
   catch(SecurityException er){
      t=1;
    }
    if(t!=0){
     HelpEditor m=new HelpEditor();
      m.display();
     }
 }
 

 /**
  * Opens the registration page; if the program cannot be started, a message tells the user where
  * to find the page.
  */
 void menuItem20_actionPerformed(ActionEvent e) {
    int t=0;
    try{
     Runtime.getRuntime().exec("autorun.exe help\\Register.htm");
    }
    catch(IOException et){
      t=1;
    }
   catch(SecurityException er){
      t=1;
    }
    if(t!=0){
			SMessage msns=new SMessage();
			msns.setMessage("Open with your Browser Register.htm in Help directory");
			msns.display();
		}
 }

 /**
  * Menu entry with the same action as the Fit toolbar button.
  */
 void menuItem21_actionPerformed(ActionEvent e) {
		Fit fw=new Fit( all,this);
		fw.display();
		fw.displayList();
	}

 /**
  * Menu entry that builds a print preview the same way as jButton3 and is counted against the same
  * print limit.
  */
 void menuItem19_actionPerformed(ActionEvent e) {
			printcount++;
		if(printcount>1){
		HelpBox e1=new HelpBox();
		e1.setMessage("As this is An Evaluation version of SchoolMason\nPrinting is not available \nTo obtain a Full version of the software\ngo to Menu|Help|Register");
		e1.display();
		return;
		} 
		pt=new JCPrintTable(currentTable);
		pt.setPageMargins(new Insets(70,30,55,30));
			pt.setPageWidth(pt.getPageWidth());
			pt.setPageHeight(pt.getPageHeight());
		        pp=new JCPrintPreview("SchoolMason Print Preview",pt);
			 Image image= Toolkit.getDefaultToolkit().getImage("Images\\newlog4.gif");
        		pp.setIconImage(image); 
			pp.showPage(0);
  }
 
 }

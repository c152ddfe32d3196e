package ZalvoDex;

import borland.jbcl.control.DecoratedFrame;
import borland.jbcl.control.GroupBox;
import borland.jbcl.control.LabelControl;
import borland.jbcl.control.StatusBar;
import borland.jbcl.layout.GridBagConstraints2;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextPane;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.PopupMenu;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import jclass.table3.EditableVectorDataSource;
import jclass.table3.JCCellRange;
import jclass.table3.JCEnterCellEvent;
import jclass.table3.Table;

/**
 * Editor grid of 600 rows and 11 columns. Each row from 1 on holds one lesson: teacher, groups,
 * year, subject, type, block, single/double/triple counts, excluded periods and rooms. Row 0 is a
 * fixed marker row and is never read back as a lesson.
 */
public class EditFrame3 extends DecoratedFrame
{

	GroupBox groupBox1 = new GroupBox();
	/**
	 * Both bundles load while the fields initialise, before the constructor's try block. A missing
	 * bundle therefore throws MissingResourceException out of the constructor instead of being
	 * printed.
	 */
	ResourceBundle res1 = ResourceBundle.getBundle("ZalvoDex.Res2");
	ResourceBundle res = ResourceBundle.getBundle("ZalvoDex.Res");
	LabelControl labelControl1 = new LabelControl();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	GroupBox groupBox3 = new GroupBox();
	/**
	 * The dialog is modal, so show() in b6_actionPerformed blocks until one of the YES/NO/CANCEL
	 * listeners stores jresult and disposes the dialog.
	 */
	JDialog jmessage = new JDialog(this, "message", true);
	JButton jbutton1 = new JButton("YES"), jbutton2 = new JButton("NO"),
		jbutton3 = new JButton("CANCEL");
	JPanel jpanel = new JPanel();
	JLabel jlabel = new JLabel();
	/**
	 * Holds the answer from the last run of jmessage. CLEAR sets it to CANCEL before asking, so a
	 * question closed by its title bar answers CANCEL; the three dialog buttons overwrite it.
	 */
	String jresult = "CANCEL";
	JTextPane jtext = new JTextPane();
	Panel panel1 = new Panel(), panel2 = new Panel(), panel3 = new Panel(),
		panel4 = new Panel();
	/**
	 * The b3 and b0 labels read res, which works because field initialisers run in textual order
	 * and res is set above.
	 */
	Button b1 = new Button("UPDATE"), b4 = new Button("MAKE"),
		b5 = new Button("SAVE"), b2 = new Button("DONE"),
		b6 = new Button("CLEAR"),
		b3 = new Button(res.getString("Help")),
		b0 = new Button(res.getString("Back"));
	LabelControl labelControl2 = new LabelControl();
	LabelControl labelControl3 = new LabelControl();
	GridLayout gridLayout1 = new GridLayout(2, 1);
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	GridBagLayout gridBagLayout3 = new GridBagLayout();
	StatusBar status1 = new StatusBar();
	int currentlife = 0;
	EditFrame2 ef;
	EditFrame6 nextFrame2;
	Zframe zx;
	AllLessons all;
	Table table1 = new Table();
	EditableVectorDataSource eds2 = new EditableVectorDataSource();
	/**
	 * Baseline used by cellChanged, indexed [row][column], with the same 600 x 11 shape as eds2.
	 */
	String[][] storedSource;
	/**
	 * These are parallel vectors: element i of each comes from the same accepted grid row. They
	 * are always appended together, and UPDATE, MAKE and SAVE clear them together.
	 */
	Vector year, stypes, groups, subjects, teachers, blocknos, singles, doubles,
		triples, exPeriods, rooms;
	SMessage mess = new SMessage();  /* for display of messages */
	HelpBox help = new HelpBox();
	PopupMenu popupMenu1 = new PopupMenu();
	MenuItem menuItem1 = new MenuItem();
	MenuItem menuItem2 = new MenuItem();
	MenuItem menuItem3 = new MenuItem();
	MenuItem menuItem4 = new MenuItem();
	MenuItem menuItem5 = new MenuItem();

	/**
	 * Creates an Edit Frame
	 * @param ef the previous edit frame
	 * @param zx the Zframe
	 * @param all AllLessons
	 */
	public EditFrame3(EditFrame2 ef, Zframe zx, AllLessons all)
	{
		this.all = all;
		this.zx = zx;
		this.ef = ef;
		// jbInit runs second, so its title from res1 replaces the one set in jbInit3.
		try {
			jbInit3();
			jbInit();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Builds the grid, buttons, status bar and dialog, and creates the result vectors that
	 * setData, setNewData and the getters rely on.
	 */
	void jbInit3() throws Exception
	{
		setTitle("Lessons Editor ");
		groupBox1.setLayout(new BorderLayout());
		this.setSize(new Dimension(700, 500));
		groupBox3.setLayout(gridBagLayout3);
		panel1.setSize(new Dimension(486, 30));
		panel3.setSize(new Dimension(223, 30));
		b1.addActionListener(new EditFrame3_b1_actionAdapter(this));
		b0.addActionListener(new EditFrame3_b0_actionAdapter(this));
		b2.addActionListener(new EditFrame3_b2_actionAdapter(this));
		b3.addActionListener(new EditFrame3_b3_actionAdapter(this));
		labelControl2.setText("Enter the lesson data");
		jmessage.getContentPane().setLayout(new BorderLayout());
		jmessage.getContentPane().add(jtext, BorderLayout.CENTER);
		jpanel.setLayout(new FlowLayout());
		jbutton1.addActionListener(new YesListener());
		jbutton2.addActionListener(new NoListener());
		jbutton3.addActionListener(new CancelListener());
		jpanel.add(jbutton1);
		jpanel.add(jbutton2);
		jpanel.add(jbutton3);
		jmessage.getContentPane().add(jpanel, BorderLayout.SOUTH);
		jmessage.setSize(300, 200);
		// Centring uses the size just set. For example, a 1024 x 768 screen puts the 300 x 200
		// dialog at (362, 284).
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension size = jmessage.getSize();
		jmessage.setLocation((screenSize.width - size.width) / 2,
			(screenSize.height - size.height) / 2);
		status1.setBevelInner(2);

		this.setLayout(gridBagLayout2);
		table1.setDataSource(eds2); //sets which class supplies data for grid
		// The 600 rows and 11 columns are repeated as literals in coldata, rowlabels, storedSource
		// and the loops of setData and setNewData. Change them all together.
		eds2.setNumRows(600);   //set number of rows & columns in data source
		eds2.setNumColumns(11);
		String[][] coldata = new String[600][11]; //create a String array to hold values
		for (int p = 0; p < 600; p++)
		{
			for (int q = 0; q < 11; q++)
			{
				// Row 0 is frozen, not traversable and not editable (set below), so these s, d and
				// t markers stay above the count columns 6 to 8.
				if (p == 0)  //first row holds the period type markers
				{
					switch (q) {
					case 0:
						coldata[p][q] = "";
						break;
					case 1:
						coldata[p][q] = "";
						break;
					case 2:
						coldata[p][q] = "";
						break;
					case 3:
						coldata[p][q] = "";
						break;
					case 4:
						coldata[p][q] = "";
						break;
					case 5:
						coldata[p][q] = "";
						break;
					case 6:
						coldata[p][q] = "s";   //singles
						break;
					case 7:
						coldata[p][q] = "d";   //doubles
						break;
					case 8:
						coldata[p][q] = "t";   //triples
						break;
					case 9:
						coldata[p][q] = "";
						break;
					case 10:
						coldata[p][q] = "";
						break;
					}
				}
				else
				{
					coldata[p][q] = "";  //otherwise blank value
				}
			}
		}

		// Columns 7 and 8 have empty headings because the span set below stretches column 6's
		// heading over them.
		String[] collabels = {
			"Teacher",
			"Groups",
			"Year",
			"Subject",
			"Type",
			"Block\nName",
			"Number of\nPeriods",
			"",
			"",
			"Excl.\nperiods",
			"Room"
		};
		// Element 0 stays null; the row labels are hidden later anyway.
		String[] rowlabels = new String[600];  //for row labels only
		for (int p = 1; p < 600; p++)
		{
			rowlabels[p] = String.valueOf(p);
		}

		eds2.setRowLabels(rowlabels);  //and set in data source
		eds2.setColumnLabels(collabels);

		eds2.setCells(coldata);   //put initial values into data source
		table1.setResizeEven(true);
		table1.setColumnLabelDisplay(true);
		table1.setRowLabelDisplay(true);
//label specs......
		table1.setBackground( -1, -998, java.awt.Color.blue);
		table1.setForeground( -1, -998, java.awt.Color.white);
		table1.setBackground( -998, -1, java.awt.Color.blue);
		table1.setForeground( -998, -1, java.awt.Color.white);
		table1.setBackground( -997, -997, java.awt.Color.white); //the usual background colour
		table1.setForeground( -997, -997, java.awt.Color.black); //the usual text colour
		table1.setAlignment( -1, -998, 1); //horizontal centre position
//first row specs....
		table1.setBackground(0, -998, java.awt.Color.magenta);   //background of first row
		table1.setForeground(0, -998, java.awt.Color.white);   //text colour of first row
		table1.setCellBorderWidth(1);
		table1.setPixelHeight( -997, 20); //set the height (in pixels) of all cell rows
		table1.setPixelHeight( -1, 40);
		table1.setPixelWidth( -1, 33001); //Set the width (in pixels) of row label cells
		table1.setPixelWidth(0, 100); //Set the width (in pixels) of a specific column
		table1.setPixelWidth(1, 100);
		table1.setPixelWidth(2, 40);
		table1.setPixelWidth(3, 90);
		table1.setPixelWidth(4, 40);
		table1.setPixelWidth(5, 40);
		table1.setPixelWidth(6, 30);
		table1.setPixelWidth(7, 30);
		table1.setPixelWidth(8, 30);
		table1.setPixelWidth(9, 60);
		table1.setPixelWidth(10, 60);
		table1.setRowLabelDisplay(false); //don't display numbers in the row label column

		table1.setTraversable(0, -998, false);
		table1.setSelectIncludeLabels(false);
		Vector td = new Vector();
		td.addElement(new JCCellRange( -1, 6, -1, 8));
		table1.setSpans(td);    //these 3 commands make the labels of columns 7-9
	// look like one, for the number of periods
	  //the Vector holds references to these cells and
	 //is addressed by the setSpans method
		table1.setFrozenRows(1);
		table1.setEditable(0, -998, false);
		table1.setVisibleRows(10);   //set the number of visible rows
		table1.setMultiline( -997, -997, false);
		table1.setPopupMenuEnabled(true);   //enable popup Menu
		table1.addMouseListener(new EditFrame3_table1_mouseAdapter(this));
		table1.setSelectionPolicy(2); //Allow drag selection, but one area only
		table1.setVisibleColumns(-999);   //Let the Table find out how many columns
		groupBox3.add(table1, new GridBagConstraints2(0, 0, 1, 1, 1.0, 1.0
			,
			GridBagConstraints.CENTER, GridBagConstraints.BOTH,
			new Insets(0, 0, 0, 0), 0, 0));
		//add the table to the GroupBox
		this.add(groupBox3, new GridBagConstraints2(0, 0, GridBagConstraints.RELATIVE,
			GridBagConstraints.RELATIVE, 1.0, 1.0,
			GridBagConstraints.CENTER, GridBagConstraints.BOTH,
			new Insets(0, 3, 0, 3), 330, 100));
		panel2.setLayout(new GridBagLayout());
		// Each button is placed right of the one added before it, so screen order follows these
		// add calls.
		panel2.add(b0, new GridBagConstraints2(0, 0, 1, 1, 0.6, 1.6
			, GridBagConstraints.WEST,
			GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		panel2.add(b6, new GridBagConstraints2(GridBagConstraints.RELATIVE, 0, 1, 1, 0.6, 1.6
			, GridBagConstraints.WEST,
			GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		panel2.add(b1, new GridBagConstraints2(GridBagConstraints.RELATIVE, 0, 1, 1, 0.6, 1.6
			, GridBagConstraints.WEST,
			GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		panel2.add(b4, new GridBagConstraints2(GridBagConstraints.RELATIVE, 0, 1, 1, 0.6, 1.6
			, GridBagConstraints.WEST,
			GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		panel2.add(b2, new GridBagConstraints2(GridBagConstraints.RELATIVE, 0, 1, 1, 0.6, 1.6
			, GridBagConstraints.WEST,
			GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		panel2.add(b3, new GridBagConstraints2(GridBagConstraints.RELATIVE, 0, 1, 1, 0.6, 1.6
			, GridBagConstraints.WEST,
			GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		panel2.add(b3, new GridBagConstraints2(GridBagConstraints.RELATIVE, 0, 1, 1, 0.6, 1.6
			, GridBagConstraints.WEST,
			GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		panel2.add(b5, new GridBagConstraints2(GridBagConstraints.RELATIVE, 0, 1, 1, 0.6, 1.6
			, GridBagConstraints.WEST,
			GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		panel1.setLayout(new GridBagLayout());
		panel1.add(status1, new GridBagConstraints2(0, 0, 1, 1, 0.6, 1.6
			,
			GridBagConstraints.WEST, GridBagConstraints.BOTH,
			new Insets(0, 0, 0, 0), 0, 0));

		panel1.add(panel2, new GridBagConstraints2(GridBagConstraints.RELATIVE,
			GridBagConstraints.RELATIVE, 1, 1, 0.4, 0.4
			, GridBagConstraints.EAST,
			GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		this.add(panel1, new GridBagConstraints2(0, GridBagConstraints.RELATIVE,
			GridBagConstraints.RELATIVE, GridBagConstraints.REMAINDER, 0.25, 0.25,
			GridBagConstraints.CENTER, GridBagConstraints.BOTH,
			new Insets(5, 3, 5, 3), 330, 10));
		year = new Vector();
		stypes = new Vector();
		singles = new Vector();
		doubles = new Vector();
		triples = new Vector();
		blocknos = new Vector();
		groups = new Vector();
		subjects = new Vector();
		teachers = new Vector();
		exPeriods = new Vector();
		rooms = new Vector();
		table1.addEnterCellListener(new EditFrame3_table1_enterCellAdapter(
			this));
		b4.addActionListener(new EditFrame3.MakeListener());
		b5.addActionListener(new SaveListener());
		b6.addActionListener(new EditFrame3.ClearListener());

		// This is always null when called from the constructor. Until setSource replaces it,
		// cellChanged compares against blank strings.
		if (storedSource == null)
		{
			storedSource = new String[600][11];
			for (int p = 0; p < 600; p++)
			{
				for (int q = 0; q < 11; q++)
				{
					storedSource[p][q] = "";   //initialize array
				}
			}
		}
	}
	class YesListener implements java.awt.event.ActionListener
	{
		public void actionPerformed(java.awt.event.ActionEvent e)
		{
			jbutton1_actionPerformed(e);
		}
	}
	class NoListener implements java.awt.event.ActionListener
	{
		public void actionPerformed(java.awt.event.ActionEvent e)
		{
			jbutton2_actionPerformed(e);
		}
	}
	class CancelListener implements java.awt.event.ActionListener
	{
		public void actionPerformed(java.awt.event.ActionEvent e)
		{
			jbutton3_actionPerformed(e);
		}
	}
	class MakeListener implements java.awt.event.ActionListener
	{
		public void actionPerformed(java.awt.event.ActionEvent e)
		{
			b4_actionPerformed(e);
		}
	}
	class SaveListener implements java.awt.event.ActionListener
	{
		public void actionPerformed(java.awt.event.ActionEvent e)
		{
			b5_actionPerformed(e);
		}
	}
	class ClearListener implements java.awt.event.ActionListener
	{
		public void actionPerformed(java.awt.event.ActionEvent e)
		{
			b6_actionPerformed(e);
		}
	}

	public void setNextFrame(EditFrame6 next) //save the reference to next frame
	{
		nextFrame2 = next;
	}

	/**
	 * Copies the grid cell by cell into a new array sized from eds2, row 0 included.
	 */
	public String[][] getDataSource()
	{
		String[][] src;
		int rows = eds2.getNumRows();
		int cols = eds2.getNumColumns();
		src = new String[rows][cols];
		for (int p = 0; p < rows; p++)
		{
			for (int q = 0; q < cols; q++)
			{
				src[p][q] = (String) eds2.getTableDataItem(p, q);
			}
		}
		return src;
	}

	/**
	 * The given array becomes the new baseline, so a later setData only takes rows edited after
	 * this call.
	 */
	public void setSource(String[][] src)
	{
		this.eds2.setCells(src);  //put back into data source
		this.storedSource = src; //save copy in storedSource
	}
	/**
	 * <b>Check data in a cell against stored value</b>
	 * <p>
	 * Takes a row and column number and compares the value in the
	 * {@link Table} with the value in storedSource. If both are present and
	 * differ, returns true; if either is null, returns false.
	 * @param row row number (0 subscripted);
	 * @param col column number (0 subscripted)
	 * @return true or false
	 */
	boolean cellChanged(int row, int col)
	{
		String a;
		a = (String) eds2.getTableDataItem(row, col); //current value in cell
		// A null on either side counts as unchanged.
		if ( (a != null) && (storedSource[row][col] != null))
		{ //if both have values
			if (storedSource[row][col].equals(a)) //is there a difference?
			{
				return false;  //no
			}
			else
			{
				return true;  //yes, put into change list
			}
		}
		else
		{
			return false;   //odd, just say no change
		}
	}
	/**
	 * Appends every complete row to the vectors; unlike setData, it does not require a changed
	 * cell. It returns false at the first cell that fails to parse or holds a type other than 'o'
	 * or 's', and also when no row was accepted. Rows accepted before a failing cell stay in the
	 * vectors, so callers clear them first.
	 */
	public boolean setNewData()
	{
		String a;
		boolean yes = false;
		// Starts at 1 to skip the marker row.
		for (int p = 1; p < 600; p++)
		{
			Integer years = null;
			String stype = null, subject = null, teacher = null, block = null;
			Vector classes = new Vector(7, 1);
			Vector ex = new Vector(7, 1);
			Integer singles = null;
			Integer doubles = null;
			Integer triples = null;
			Vector rooms = new Vector();
			for (int q = 0; q < 11; q++)
			{
				switch (q) {
				case 0:
					a = (String) eds2.getTableDataItem(p, q); //current value in cell
					if ( (a == null) || (a.equals(""))) //is there anything in cell
					{
						teacher = a;  //keep value as it is
					}
					else
					{
						teacher = a.trim(); //strip spaces from ends
					}
					break;
				case 1:
					a = (String) eds2.getTableDataItem(p, q); //current value in cell
					if ( (a.equals("")) || (a == null)) //is there anything in cell
					{
						break; //if empty leave the vector blank
					}
				StringTokenizer st1
					= new StringTokenizer(a, ",\n\t\r"); //extract a set of strings
					while (st1.hasMoreTokens())
					{
						//put each in classes array
						classes.addElement(st1.nextToken().trim());
					}
				break;
				case 2:
					a = ( (String) eds2.getTableDataItem(p, q)).trim(); //current value in cell
					if ( (a.equals("")) || (a == null)) //is there anything in cell
					{ //leave year empty
					}

					else
						try {  //Integer in cell?
							// The cell was trimmed above, so outer spaces are accepted. Anything
							// else that is not a whole number ends the run here.
							years = new Integer(Integer.parseInt(a));  //put year in Integer class
						}
						catch (NumberFormatException e) {
							mess.setMessage(
								"Only digits allowed in year field");
							mess.display();  //and display to operator
							return false;  //abort changes
						}
					break;
				case 3:  //subject
					a = (String) eds2.getTableDataItem(p, q); //put into string
					if (a == null || a.equals(""))
					{
						subject = a;
					}
					else
					{
						subject = a.trim();
					}
					break;

				case 4:  //stype
					a = (String) eds2.getTableDataItem(p, q); //put into string
					if (a == null || a.equals(""))
					{
						stype = a;
					}
					else
					{
						stype = a.trim();
					}
					if (!(a == null || a.equals("")))
					{  //it contains something
						// The check happens after trimming and is case-sensitive: " s " passes,
						// while "S" is rejected.
						if (! (stype.equals("o") || stype.equals("s")))
						{
							mess.setMessage(
								"only 'o' or 's' allowed in stype column");
							mess.display();
							return false;
						}
					}

					break;
				case 5:  //block no.
					a = (String) eds2.getTableDataItem(p, q); //put into string
					if (a == null || a.equals(""))
					{
						block = a; //block number left as it is
					}
					else
					{
						block = a.trim();
					}

					break;
				case 6:  //single
					// Columns 6, 7 and 8 hold the counts under the s, d and t markers of row 0.
					// Each must parse as a whole number.
					a = ( (String) eds2.getTableDataItem(p, q)).trim();
					if (a.equals("") || a == null)
					{
					}
					else
					{
						try {
							singles = new Integer(Integer.parseInt(a));
						}
						catch (NumberFormatException e) {
							mess.setMessage(
								"Only digits allowed in No of periods column");
							mess.display();  //and display to operator
							return false;  //abort changes;

						}
					}
					break;

				case 7:
					a = ( (String) eds2.getTableDataItem(p, q)).trim();
					if (a.equals("") || a == null)
					{
					}
					else
					{
						try {
							doubles = new Integer(Integer.parseInt(a));
						}
						catch (NumberFormatException e) {
							mess.setMessage(
								"Only digits allowed in No of periods column");
							mess.display();  //and display to operator
							return false;  //abort changes;

						}
					}
					break;
				case 8:
					a = ( (String) eds2.getTableDataItem(p, q)).trim();
					if (a.equals("") || a == null)
					{
					}
					else
					{
						try {
							triples = new Integer(Integer.parseInt(a));
						}
						catch (NumberFormatException e) {
							mess.setMessage(
								"Only digits allowed in No of periods column");
							mess.display();  //and display to operator
							return false;  //abort changes;

						}
					}
					break;
				case 9:  //exclude periods
					a = (String) eds2.getTableDataItem(p, q); //current value in cell
					if (a.trim().equals("")) //is there anything in cell
					{
                             //leave vector empty
					}
					else //extract strings separated by comma or newline
					{
						// Each token must be a number by itself, e.g. "1,4,7" gives 1, 4 and 7.
						st1 = new StringTokenizer(a.trim(),",\n\t\r"); //extract a set of strings
						while (st1.hasMoreTokens())
						{
							try {
								ex.addElement(new Integer(Integer.parseInt(st1.
									nextToken())));
							}
							catch (NumberFormatException e) {
								mess.setMessage(
									"Only digits allowed in Exclude periods column");
								mess.display();  //and display to operator
								return false;  //abort changes
							}
						}

					}
					break;
				case 10:  //Rooms
					a = (String) eds2.getTableDataItem(p, q); //current value in cell
					if ( (a == null) || (a.equals(""))) //is there anything in cell
					{             //leave vector empty
					}
					else //extract strings separated by comma or newline
					{
						// Rooms are optional: an empty cell leaves this row's vector empty without
						// rejecting the row.
						st1 = new StringTokenizer(a,",\n\t\r"); //extract a set of strings
						while (st1.hasMoreTokens())
						{
							rooms.addElement(st1.nextToken().trim());
						}
					}
					break;
				}   //end of switch
			}   //end of columns loop
			// A row missing any required value is dropped without a message. Groups and excluded
			// periods each need at least one entry; rooms may be empty.
			if ( (years != null) && (stype != null) && (!classes.isEmpty())
				&& (subject != null) && (teacher != null)
				&& (!ex.isEmpty()) && (singles != null) && (doubles != null)
				&& (triples != null) && (block != null))
			{
				this.year.addElement(years);
				this.stypes.addElement(stype);
				this.groups.addElement(classes);
				this.subjects.addElement(subject);
				this.teachers.addElement(teacher);
				this.singles.addElement(singles);
				this.doubles.addElement(doubles);
				this.triples.addElement(triples);
				this.blocknos.addElement(block);
				this.exPeriods.addElement(ex);
				this.rooms.addElement(rooms);

			}
		}  //end of rows loop
// all cells have been examined, do final check on validity of information in
//vectors
		if ( (year.isEmpty()) || (stypes.isEmpty()) || (groups.isEmpty())
			|| (subjects.isEmpty()) || (teachers.isEmpty())
			|| (exPeriods.isEmpty()))
		{  //if rows are empty after check
			mess.setMessage(
				"Please check data entered for errors!");
			mess.display();     //and display to operator
		}
		else
		{
			yes = true;        //data in vectors is valid
		}
		return yes;
	}
	/**
	 * <b>Set data in the Vectors to be passed on to calling routine</b>
	 * <p>Only complete rows that contain a changed cell are added.
	 * After all cells have been examined, returns false if any of year,
	 * stypes, groups, subjects, teachers or exPeriods is empty.
	 */
	public boolean setData()
	{
		String a;
		boolean yes = false;
		for (int p = 1; p < 600; p++)
		{
			Integer years = null;
			String stype = null, subject = null, teacher = null, block = null;
			Vector classes = new Vector(7, 1);
			Vector ex = new Vector(7, 1);
			Integer singles = null;
			Integer doubles = null;
			Integer triples = null;
			Vector rooms = new Vector();
			boolean changed = false;
			for (int q = 0; q < 11; q++)
			{

				// Any one changed cell marks the whole row, and the row is then taken with all of
				// its columns.
				if (cellChanged(p, q))  //check for change
				{
					changed = true;  //set the boolean variable if necessary
				}
				switch (q) {
				case 0:
					a = (String) eds2.getTableDataItem(p, q); //current value in cell
					if ( (a == null) || (a.equals(""))) //is there anything in cell
					{
						teacher = a;  //keep value as it is
					}
					else
					{
						teacher = a.trim(); //strip spaces from ends
					}
					break;
				case 1:
					a = (String) eds2.getTableDataItem(p, q); //current value in cell
					if ( (a.equals("")) || (a == null)) //is there anything in cell
					{
						break; //if empty leave the vector blank
					}
				StringTokenizer st1
					= new StringTokenizer(a, ",\n\t\r"); //extract a set of strings
					while (st1.hasMoreTokens())
					{
						//put each in classes array
						classes.addElement(st1.nextToken().trim());
					}
				break;
				case 2:
					a = ( (String) eds2.getTableDataItem(p, q)).trim(); //current value in cell
					if ( (a.equals("")) || (a == null)) //is there anything in cell
					{ //leave year empty
					}

					else
						try {  //Integer in cell?
							years = new Integer(Integer.parseInt(a));  //put year in Integer class
						}
						catch (NumberFormatException e) {
							mess.setMessage(
								"Only digits allowed in year field");
							mess.display();  //and display to operator
							return false;  //abort changes
						}
					break;
				case 3:  //subject
					a = (String) eds2.getTableDataItem(p, q); //put into string
					if (a == null || a.equals(""))
					{
						subject = a;
					}
					else
					{
						subject = a.trim();
					}
					break;

				case 4:  //stype
					a = (String) eds2.getTableDataItem(p, q); //put into string
					if (a == null || a.equals(""))
					{
						stype = a;
					}
					else
					{
						stype = a.trim();
					}
					if (!(a == null || a.equals("")))
					{  //it contains something
						if (! (stype.equals("o") || stype.equals("s")))
						{
							mess.setMessage(
								"only 'o' or 's' allowed in stype column");
							mess.display();
							return false;
						}
					}

					break;
				case 5:  //block no.
					a = (String) eds2.getTableDataItem(p, q); //put into string
					if (a == null || a.equals(""))
					{
						block = a; //block number left as it is
					}
					else
					{
						block = a.trim();
					}

					break;
				case 6:  //single
					a = ( (String) eds2.getTableDataItem(p, q)).trim();
					if (a.equals("") || a == null)
					{
					}
					else
					{
						try {
							singles = new Integer(Integer.parseInt(a));
						}
						catch (NumberFormatException e) {
							mess.setMessage(
								"Only digits allowed in No of periods column");
							mess.display();  //and display to operator
							return false;  //abort changes;

						}
					}
					break;

				case 7:
					a = ( (String) eds2.getTableDataItem(p, q)).trim();
					if (a.equals("") || a == null)
					{
					}
					else
					{
						try {
							doubles = new Integer(Integer.parseInt(a));
						}
						catch (NumberFormatException e) {
							mess.setMessage(
								"Only digits allowed in No of periods column");
							mess.display();  //and display to operator
							return false;  //abort changes;

						}
					}
					break;
				case 8:
					a = ( (String) eds2.getTableDataItem(p, q)).trim();
					if (a.equals("") || a == null)
					{
					}
					else
					{
						try {
							triples = new Integer(Integer.parseInt(a));
						}
						catch (NumberFormatException e) {
							mess.setMessage(
								"Only digits allowed in No of periods column");
							mess.display();  //and display to operator
							return false;  //abort changes;

						}
					}
					break;
				case 9:  //exclude periods
					a = (String) eds2.getTableDataItem(p, q); //current value in cell
					if (a.trim().equals("")) //is there anything in cell
					{
                             //leave vector empty
					}
					else //extract strings separated by comma or newline
					{
						st1 = new StringTokenizer(a.trim(),",\n\t\r"); //extract a set of strings
						while (st1.hasMoreTokens())
						{
							try {
								ex.addElement(new Integer(Integer.parseInt(st1.
									nextToken())));
							}
							catch (NumberFormatException e) {
								mess.setMessage(
									"Only digits allowed in Exclude periods column");
								mess.display();  //and display to operator
								return false;  //abort changes
							}
						}

					}
					break;
				case 10:  //Rooms
					a = (String) eds2.getTableDataItem(p, q); //current value in cell
					if ( (a == null) || (a.equals(""))) //is there anything in cell
					{             //leave vector empty
					}
					else //extract strings separated by comma or newline
					{
						st1 = new StringTokenizer(a,",\n\t\r"); //extract a set of strings
						while (st1.hasMoreTokens())
						{
							rooms.addElement(st1.nextToken().trim());
						}
					}
					break;
				}   //end of switch
			}   //end of columns loop
			// Complete rows with no edits are skipped. After setSource, the vectors therefore hold
			// only rows edited since that baseline.
			if ( (changed) && (years != null) && (stype != null)
				&& (!classes.isEmpty())
				&& (subject != null) && (teacher != null)
				&& (!ex.isEmpty()) && (singles != null) && (doubles != null)
				&& (triples != null) && (block != null))
			{
				this.year.addElement(years);
				this.stypes.addElement(stype);
				this.groups.addElement(classes);
				this.subjects.addElement(subject);
				this.teachers.addElement(teacher);
				this.singles.addElement(singles);
				this.doubles.addElement(doubles);
				this.triples.addElement(triples);
				this.blocknos.addElement(block);
				this.exPeriods.addElement(ex);
				this.rooms.addElement(rooms);

			}
		}  //end of rows loop
// all cells have been examined, do final check on validity of information in
//vectors
		if ( (year.isEmpty()) || (stypes.isEmpty()) || (groups.isEmpty())
			|| (subjects.isEmpty()) || (teachers.isEmpty())
			|| (exPeriods.isEmpty()))
		{  //if rows are empty after check
			mess.setMessage(
				"No data has been enteredi in some columns!");
			mess.display();     //and display to operator
		}
		else
		{
			yes = true;        //data in vectors is valid
		}
		return yes;
	}

	/**
	 * The getters return the live vectors. UPDATE, MAKE and SAVE empty them in place, so a held
	 * reference sees the next run's rows.
	 */
	public Vector getYears()
	{
		return year;
	}

	public Vector getStypes()
	{
		return stypes;
	}

	public Vector getDoubles()
	{
		return doubles;
	}

	public Vector getRooms()
	{
		return rooms;
	}

	public Vector getTriples()
	{
		return triples;
	}

	public Vector getSingles()
	{
		return singles;
	}

	public Vector getBlockNos()
	{
		return blocknos;
	}
	public Vector getTeachers()
	{
		return teachers;
	}

	public Vector getExPeriods()
	{
		return exPeriods;
	}

	/**
	 * Vector of vectors of groups
	 */
	public Vector getGroups()
	{
		return groups;
	}
	/**
	 * Vector of subjects
	 */

	public Vector getSubjects()
	{
		return subjects;
	}
	/**
	 * getSize returns a copy, so clamping frameSize only keeps the position on screen; the frame
	 * keeps its size. A 700 x 500 frame on a 640 x 480 screen is placed at (0, 0).
	 */
	public void display()
	{
// centre the frame on the screen
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension frameSize = this.getSize();
		if (frameSize.height > screenSize.height)
		{
			frameSize.height = screenSize.height;
		}
		if (frameSize.width > screenSize.width)
		{
			frameSize.width = screenSize.width;
		}
		this.setLocation( (screenSize.width - frameSize.width) / 2,
						 (screenSize.height - frameSize.height) / 2);
		this.setVisible(true);
	}
	public void enterCellBegin(JCEnterCellEvent e)
	{
		// These column numbers match collabels.
		if (e.getColumn() == 0)
		{
			status1.setText("Enter the teacher name or code");
		}
		else if (e.getColumn() == 1)
		{
			status1.setText("Enter group names separated by commas");
		}
		else if (e.getColumn() == 2)
		{
			status1.setText("Enter year level for groups");
		}
		else if (e.getColumn() == 3)
		{
			status1.setText("Enter subjects taught");
		}
		else if (e.getColumn() == 4)
		{
			status1.setText("Enter 's' for standard or 'o' for optional");
		}
		else if (e.getColumn() == 5)
		{
			status1.setText(
				"If Type is 'o' enter no. from Zero upwards, if Type is 's' enter Zero");
		}
		else if (e.getColumn() == 6)
		{
			status1.setText("Enter number of individual periods");
		}
		else if (e.getColumn() == 7)
		{
			status1.setText("Enter number of individual periods");
		}
		else if (e.getColumn() == 8)
		{
			status1.setText("Enter number of individual periods");
		}
		else if (e.getColumn() == 9)
		{
			status1.setText("prevent lesson in these periods");
		}
		else
		{
			status1.setText("Enter room names separated by commas");
		}
	}

	public void enterCellEnd(JCEnterCellEvent e)
	{

	}
	void table1_mouseEntered(MouseEvent e)
	{
	}
	void table1_mouseExited(MouseEvent e)
	{
	}
	/**
	 * super.processWindowEvent is not called, so no window event reaches any window listener. The
	 * frame is left through its buttons.
	 */
	protected void processWindowEvent(WindowEvent e)
	{  //used to intercept window controls
		if (e.getID() == WindowEvent.WINDOW_CLOSING)
		{
		}
	}
	void jbutton1_actionPerformed(ActionEvent e)
	{
		jresult = "YES";
		jmessage.dispose();
	}
	void jbutton2_actionPerformed(ActionEvent e)
	{
		jresult = "NO";
		jmessage.dispose();
	}
	void jbutton3_actionPerformed(ActionEvent e)
	{
		jresult = "CANCEL";
		jmessage.dispose();
	}
	/**
	 * Back hides this frame and shows ef again without reading any data.
	 */
	void b0_actionPerformed(ActionEvent e)
	{
		this.setVisible(false);  //go back  to Edit2 frame
		ef.display();
	}

	/**
	 * UPDATE clears the vectors, then gathers only the rows edited since the last baseline. A
	 * refused cell stops it; with no edited rows it still applies the school data and refits.
	 */
	void b1_actionPerformed(ActionEvent e)  //update
	{
		year.removeAllElements();
		groups.removeAllElements();
		subjects.removeAllElements();
		stypes.removeAllElements();
		blocknos.removeAllElements();
		singles.removeAllElements();
		doubles.removeAllElements();
		triples.removeAllElements();
		teachers.removeAllElements();
		rooms.removeAllElements();
		exPeriods.removeAllElements();
		table1.commitEdit(false);  //ensure any active edit box has been processed
		// ef is read before this frame's own rows.
		ef.setData();
		if (!setData() && !mess.getMessage().startsWith("No data"))
		{
			return;  //a refused cell: its message stays, and so do the frame and the baseline
		}
		this.setVisible(false);
		mess.dispose();
		// The new baseline is taken after the vectors are built, so the next UPDATE only sees
		// later edits.
		setSource(getDataSource());
		zx.setNewTable(false);   //true if new table has been created
	}

	void b2_actionPerformed(ActionEvent e)
	{
		this.setVisible(false);
	}
	void b3_actionPerformed(ActionEvent e)
	{
		help.setMessage("Hint!\n-----\n" +
			res1.getString("Click_on_any_column"));
		help.display();
	}
	/**
	 * SAVE hides the frame, clears the vectors, gathers the rows edited since the last baseline,
	 * builds lessons from them through zx, writes the file, then shows this frame again.
	 */
	void b5_actionPerformed(ActionEvent e)
	{
		this.setVisible(false);
		year.removeAllElements();
		groups.removeAllElements();
		subjects.removeAllElements();
		stypes.removeAllElements();
		blocknos.removeAllElements();
		singles.removeAllElements();
		doubles.removeAllElements();
		triples.removeAllElements();
		teachers.removeAllElements();
		rooms.removeAllElements();
		exPeriods.removeAllElements();
		ef.setData();
		setData();
		zx.createLessons();
		zx.saveFile();
		this.display();
	}
	void b6_actionPerformed(ActionEvent e)
	{
		// The frame is hidden before the modal dialog and is not shown again here, whatever the
		// answer.
		this.setVisible(false);
		jtext.setText("This will clear the timetable grid of standard lessons. Continue?");
		jresult = "CANCEL";  //closing the dialog by its title bar is no YES
		jmessage.show();
		// This is reached only after the modal dialog has been dismissed.
		if (jresult.equals("YES"))
		{
			zx.removeStandards();    //remove all standard lessons from grid
			zx.setTable();
			zx.dirty = true;   //make timetable dirty
		}

	}

	/**
	 * <b>No parameter constructor</b>
	 */
	public EditFrame3()
	{
		// Only the title, MAKE listener and popup menu are set up here. jbInit3 is not run, so the
		// table, result vectors and storedSource stay unset.
		try {
			jbInit();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * The main constructor calls this after jbInit3, so the title set here is the one shown.
	 */
	private void jbInit() throws Exception
	{
		this.setTitle(res1.getString("Edit_Standard"));
		menuItem1.setLabel("Copy");
		menuItem2.setLabel("Cut");
		menuItem3.setLabel("Paste");
		menuItem4.setLabel("Delete");
		menuItem5.setLabel("Insert Row");

		popupMenu1.add(menuItem1);
		popupMenu1.addSeparator();
		popupMenu1.add(menuItem2);
		popupMenu1.addSeparator();
		popupMenu1.add(menuItem3);
		popupMenu1.addSeparator();
		popupMenu1.add(menuItem4);
		popupMenu1.addSeparator();
		popupMenu1.add(menuItem5);
	}

	class MakeButtonListener
		implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			b4_actionPerformed(e);
		}
	}

	/**
	 * MAKE works like UPDATE but takes every complete row through setNewData. The baseline and
	 * zx.setNewTable(true) happen only when that succeeds; otherwise the frame stays open with a
	 * message.
	 */
	void b4_actionPerformed(ActionEvent e)
	{
		year.removeAllElements();
		groups.removeAllElements();
		subjects.removeAllElements();
		stypes.removeAllElements();
		blocknos.removeAllElements();
		singles.removeAllElements();
		doubles.removeAllElements();
		triples.removeAllElements();
		teachers.removeAllElements();
		rooms.removeAllElements();
		exPeriods.removeAllElements();
		table1.commitEdit(false);  //ensure any active edit box has been processed
		ef.setData();
		if (setNewData())  //Check data for correctness
		{
			this.setVisible(false);
			mess.dispose();
			setSource(getDataSource());
			zx.setNewTable(true);
		}
		else
		{
			mess.setMessage(res1.getString("No_Data_has_been"));
			mess.display();
		}
	}

}

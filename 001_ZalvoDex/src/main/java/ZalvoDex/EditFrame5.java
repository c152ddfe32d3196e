/*
 * Shows a window where teachers are entered into a four-column table, one teacher per block of
 * four rows. The name and title cells are merged down each block, and each row of the block can
 * hold a subject and the years it is taught. Pressing Next runs checkData, which rebuilds three
 * parallel vectors of names, titles and subject lists from the table; on success the next frame is
 * shown, otherwise a message box. Back shows again the frame passed to the constructor, and
 * setNextFrame must be called before Next is pressed.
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
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import jclass.table3.EditableVectorDataSource;
import jclass.table3.JCCellRange;
import jclass.table3.JCEnterCellEvent;
import jclass.table3.Table;

public class EditFrame5 extends DecoratedFrame{
	
    GroupBox groupBox1 = new GroupBox();
     /**
      * res1 supplies the check messages and the plain constructor's title; res supplies the
      * button, label, header and status texts.
      */
     ResourceBundle res1=ResourceBundle.getBundle("ZalvoDex.Res2");
	ResourceBundle res=ResourceBundle.getBundle("ZalvoDex.Res");
	
  LabelControl labelControl1 = new LabelControl();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  GroupBox groupBox3 = new GroupBox();
  Panel panel1 = new Panel();
Panel panel2 = new Panel();
 Panel panel3 = new Panel();
  Panel panel4 = new Panel();
 Button b1 = new Button(res.getString("Next"));
  Button b2 = new Button(res.getString("Cancel"));
    Button b3 = new Button(res.getString("Help"));
  Button b0 = new Button(res.getString("Back"));
 LabelControl labelControl2 = new LabelControl();
  public TextField textField1 = new TextField(20) ;
	
  LabelControl labelControl3 = new LabelControl();
  public ChoiceControl choiceControl1 = new ChoiceControl();
  GridLayout gridLayout1 = new GridLayout(2,1);
  StatusBar status1 = new StatusBar();
  Table table1 = new Table();
  /**
   * Data source behind table1; checkData and getDataSource read its cells by row and column index.
   */
  public EditableVectorDataSource eds4=new EditableVectorDataSource();
 /**
  * name, title and subjects are parallel: index k of each describes the same teacher, and
  * checkData fills all three together.
  */
 Vector name;// the teacher names
  Vector title;//the titles of teachers
   Vector subjects;//vector{Vector{subj1,grade}, Vector(subj2, grade}}
   EditFrame4 edf4;
   EditFrame6 nextframe;
   /**
    * Counts successful Next presses that took the first branch; once it is above zero, Next no
    * longer calls nextframe.getRoomData.
    */
   int currentlife=0;
    /**
     * Message box reused by Next: its text is set before checking, and it is shown only if
     * checkData fails.
     */
    SMessage mess=new SMessage();
	HelpBox help=new HelpBox();

/**
 * Builds the full screen; edf4 is the frame that Back shows again.
 */
public EditFrame5(EditFrame4 edf4) {
	this.edf4 = edf4;
	try {
	  jbInit3();
	}

	catch(Exception e) {
	  e.printStackTrace();
	}



  }


  void jbInit3() throws Exception {
	this.setTitle("SchoolMason-Teachers Edit Screen");
	groupBox1.setLayout(new BorderLayout());
	this.setSize(new Dimension(650, 530));

	labelControl1.setText(res.getString("Name_of_School") );
	
	 
	 
	 
	groupBox3.setLayout(new GridBagLayout());

panel1.setSize(new Dimension(486, 30));



	panel3.setSize(new Dimension(223, 30));
	this.setIconImageName("Images\\newlog4.gif");

	labelControl2.setText(res.getString("Enter_the_data_teachers"));
	
	labelControl3.setText(res.getString("One_group_per_row_") );
	status1.setBevelInner(2);
	this.setLayout(gridBagLayout2);

	this.add(groupBox1,
			new GridBagConstraints2(0, 0, GridBagConstraints2.RELATIVE, 1, 0.25, 0.25,
									GridBagConstraints2.NORTHWEST,
									GridBagConstraints2.NONE,
									new Insets(0, 8, 0, 8), 100, 10));
	panel3.setLayout(new BorderLayout());
	// The region names are looked up in res, so the bundle values must be BorderLayout constraint
	// strings such as West, North and South.
	panel3.add(labelControl2, res.getString( "West"));
	panel4.setLayout(new BorderLayout());
	panel4.add(labelControl3, res.getString( "West"));
	groupBox1.add(panel3, res.getString( "North"));
	groupBox1.add(panel4, res.getString( "South"));
	table1.setDataSource(eds4);
	// Row count of the grid: row 0 and 114 blocks of four. checkData starts blocks below 456 and
	// reads up to row 456, so both must change together.
	int numRows=457;
	eds4.setNumRows(numRows);
	eds4.setNumColumns(4);
	// Row 0 gets the header texts, and all other cells start empty.
	String ss[][] = new String[numRows][4];
	/**SET EDITABLE TABLE CELLS*/
	for (int i = 0; i < numRows; i++) {
	  for (int j = 0; j < 4; j++) {
		if (i == 0) {
		  switch (j) {
			case 0:
			  ss[i][j] = res.getString("Name_1st_2nd_");
			  break;
			case 1:
			   ss[i][j] = res.getString("Mr_Mrs_Miss_Dr_") ;
			  break;
			case 2:
			   ss[i][j] = res.getString("Subject") ;
			  break;
			case 3:
			 ss[i][j] = res.getString("Years_taught") ;
			  break;
			default:
			  break;
		  }
		}
		else {
		  ss[i][j] = "";
		}
	  }
	}
	String s[] = {res.getString("Teacher") ,res.getString("Title"),res.getString("Subject_taught_and"), "", "", "", "", "","","","",""};
	eds4.setColumnLabels(s);
	eds4.setCells(ss);
	table1.setResizeEven(true);
	
	 //Set "Table" display settings (column label colors, visible cols, etc.)
	table1.setColumnLabelDisplay(true);  
table1.setBackground(-1, -998, Color.magenta); 
table1.setForeground(-1, -998, Color.white);
table1.setBackground(-997, -997, Color.white);// set white color for this cell
	table1.setForeground(-997, -997, Color.black);
table1.setAlignment(-1, -998, 1);
table1.setAlignment(0, -998, 4);
	table1.setPixelHeight(-997,28);
	table1.setPixelWidth(0,180);
	table1.setPixelWidth(1,50);
	table1.setPixelWidth(2,150);
	table1.setPixelWidth(3,180);
	table1.setRowLabelDisplay(false);//hide row labels
table1.setSelectIncludeLabels(false);
table1.setMultiline(-997,-997,false);
	table1.setPopupMenuEnabled(true);
	table1.setFrameBorderType(0);
	table1.setBackground(0, -998, Color.magenta); 
	table1.setForeground(0, -998, Color.white); 
	/**SPAN**/ 
	Vector spans = new Vector();
    // Merges columns 0 and 1 over each block of four rows, starting at rows 1, 5, ..., 453; the
    // last block covers rows 453 to 456, the last of the 457 rows.
    for(int i = 1; i < numRows; i += 4) {
		
		spans.addElement(new JCCellRange(i, 0, i+3, 0));
		spans.addElement(new JCCellRange(i, 1, i+3, 1));
    }
	// Add the array to the table spans
   spans.addElement(new JCCellRange(-1, 2, -1, 3));
	table1.setSpans(spans);
	table1.setVisibleColumns(-999);
	table1.setEditable(0,-998,false);//set first row to be non editable
	table1.setVisibleRows(10);
	// Keeps row 0, the header texts, in view while the other rows scroll.
	table1.setFrozenRows(1);
	groupBox3.add(table1,
				   new GridBagConstraints2(0, 0, 1, 1, 1.0, 1.0,
										   GridBagConstraints2.CENTER,
										   GridBagConstraints2.NONE,
										   new Insets(0, 0, 0, 0), 0, 0));
	this.add(groupBox3,
			new GridBagConstraints2(0, GridBagConstraints2.RELATIVE,
									GridBagConstraints2.RELATIVE,
									GridBagConstraints2.RELATIVE, 1.0, 1.0,
									GridBagConstraints2.CENTER,
									GridBagConstraints2.BOTH,
									new Insets(0, 3, 0, 3), 330, 100));
	panel2.setLayout(new FlowLayout());
	panel2.add(b0);
	panel2.add(b1);
	panel2.add(b2);
	panel2.add(b3);
	panel1.setLayout(new GridBagLayout());
	panel1.add(status1,
				new GridBagConstraints2(0, 0, 1, 1, 0.6, 1.6,
										GridBagConstraints2.WEST,
										GridBagConstraints2.BOTH,
										new Insets(0, 0, 0, 0), 0, 0));
	panel1.add(panel2,
				new GridBagConstraints2(GridBagConstraints2.RELATIVE,
										GridBagConstraints2.RELATIVE, 1, 1, 0.4, 0.4,
										GridBagConstraints2.EAST,
										GridBagConstraints2.NONE,
										new Insets(0, 0, 0, 0), 0, 0));
	this.add(panel1,
			 new GridBagConstraints2(0, GridBagConstraints2.RELATIVE,
									 GridBagConstraints2.RELATIVE,
									 GridBagConstraints2.REMAINDER, 0.25, 0.25,
									 GridBagConstraints2.CENTER,
									 GridBagConstraints2.BOTH,
									 new Insets(5, 3, 5, 3), 330, 10));	
				// Created here and cleared at the start of every checkData, so each check rebuilds
				// them from the table.
				name = new Vector(30,5);
				title = new Vector(30,5);
				subjects = new Vector(30,5);
				
				
			// The adapters forward the table's cell-entry events and the four buttons' clicks to
			// this frame's handler methods.
			table1.addEnterCellListener(new EditFrame5_table1_enterCellAdapter(this));
			b0.addActionListener(new EditFrame5_b0_actionAdapter(this));
			b1.addActionListener(new EditFrame5_b1_actionAdapter(this));
			b2.addActionListener(new EditFrame5_b2_actionAdapter(this));
			b3.addActionListener(new EditFrame5_b3_actionAdapter(this));
				
			
			
  }
 
   //the naming conventions of vectors are :
   //name vector is like: {teacher, teacher}
   //title is like: {title,title} (mr, mrs, miss, dr)
   //subects is (subj,grade) (subj,grade)
   public String[][] getDataSource(){
	   // Copies every cell, header row 0 included, into a new array indexed by row, then column.
	   int rows=eds4.getNumRows();
	   int cols=eds4.getNumColumns();
	   String ss[][]=new String[rows][cols];
	   for (int i=0;i<rows;i++){
		   for (int j=0;j<cols;j++){
			   ss[i][j]=(String)eds4.getTableDataItem(i,j);
		   }
	   }
	   return ss;
   }
   
   public void setSource(String ss[][]){
     // Replaces all cells with ss, so row 0 of ss becomes the header row, as in jbInit3.
     eds4.setCells(ss);
   }
   
   /**
    * These return the vectors themselves, holding the results of the latest checkData call.
    */
   public Vector getNames(){return name;}
   public Vector getTitles(){return title;}
   public Vector getSubjects(){return subjects;}
   
   /**
    * Next uses this frame, so it must be set before the first Next press.
    */
   public void setNextFrame (EditFrame6 nextframe){this.nextframe=nextframe;}
   
  
   
    public boolean checkData(){
		// Cleared first, so repeated checks do not add the same teachers twice.
		name.removeAllElements();
		title.removeAllElements();
		subjects.removeAllElements();
		boolean iscorrect=false;
		// section holds the first row of each block, checked below to tell a block's first row
		// from the other three.
		Vector section=new Vector();//1,5,9,etc
	
		for (int i=1;i<456;i=i+4){
			section.addElement(new Integer(i));
		}
		Vector sub=null;
		String teacher="";
		String teacherTitle="";
		String subj="";
		String grade="";
		for (int i=1;i<456;i=i+4){
		// One pass per block of four rows; sub collects this teacher's subject entries.
		sub=new Vector(4,1);
			
			// Walks the four rows of one block; teacher and teacherTitle keep the values read on
			// the block's first row.
			for (int j=i;j<i+4;j++){
				// Columns 0 and 1 are read only on the block's first row, where the merged cells
				// keep their value; columns 2 and 3 are read on every row.
				for (int k=0;k<4;k++){
					switch(k){
						case 0:if (section.contains(new Integer(j))){teacher=(String)eds4.getTableDataItem(j,k);
						  if (teacher !=""){
							  teacher=teacher.trim();
						  }
						  }
						  break;
						  
						case 1:if (section.contains(new Integer(j))){teacherTitle=(String)eds4.getTableDataItem(j,k);
						  }
						  break;
						
					   case 2: subj=(String)eds4.getTableDataItem(j,k);
						  if ((subj=="") &&(subj==null)) break;
						  subj=subj.trim();
						  
						  
						  break;
						  
					case 3: grade=(String)eds4.getTableDataItem(j,k);
						  
						 if (grade !=""){
							  grade=grade.trim();
						  }
						  
						 break;
						  
					  
					  
				   }
				   
			   }
			   
			   // A row lacking any of the four values adds no subject; because teacher and title
			   // come from the block's first row, an empty name skips every row of the block.
			   if ((teacher.equals("")  ||(teacherTitle.equals("")) ||(subj.equals("")) ||(grade.equals(""))  )) continue;
			   
				
					
					// Example: subject "Maths" with years "7,8" gives {"maths", 7, 8}; periods,
					// tabs and line breaks also split the years, but a space does not, so "7 8"
					// fails to parse.
					Vector entry=new Vector(9,1);
					entry.addElement(subj.toLowerCase());
                    StringTokenizer tok2 = new StringTokenizer(grade, ",.\n\t\r");
					while(tok2.hasMoreTokens()){
						try{
						entry.addElement(new Integer(Integer.parseInt(((String)tok2.nextElement()).trim())));
						}
						catch(NumberFormatException e){
							// Returns at once, leaving the vectors holding only the blocks read
							// before this one.
							mess.setMessage(res1.getString("Only_digits_allowed2"));
							return false;
						}
					}
					sub.addElement(entry);
				 
			
			}
			
			
			// A teacher is kept only with a title and at least one complete subject row, so the
			// three vectors always grow together.
			if ((!teacher.equals("")  && (!(teacherTitle.equals("")))  && (!(sub.isEmpty()) ) )){
				name.addElement(teacher);
				title.addElement(teacherTitle);
				subjects.addElement(sub);
				
			}
			
			
			
		}
		
		
		
		
		// True when at least one teacher block was kept.
		if ((!name.isEmpty()) && (!title.isEmpty()) &&(!subjects.isEmpty())){
		iscorrect=true;
		
		}
		
		return iscorrect;
		
		
	}// end checkdata
   
     
  public void display(){
  // Centers the frame after clamping its size to the screen; for example, a 650 by 530 frame on a
  // 1024 by 768 screen lands at 187, 119.
  Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
  Dimension frameSize = this.getSize();

  if (frameSize.height > screenSize.height) {
	frameSize.height = screenSize.height;
  }
  if (frameSize.width > screenSize.width) {
	frameSize.width = screenSize.width;
  }
  this.setLocation( (screenSize.width - frameSize.width) / 2,
				   (screenSize.height - frameSize.height) / 2);
  this.setVisible(true);
  
  }


    public void enterCellBegin(JCEnterCellEvent ev) {
	// Shows a hint for the column being entered; any other column index leaves the status text
	// unchanged.
	if (ev.getColumn()==0){
		status1.setText(res.getString("Enter_the_names_First"));
	}
	else if (ev.getColumn()==1){
		status1.setText(res.getString("Enter_the_title_eg_Mr"));
	}
	else if (ev.getColumn()==2){
		status1.setText(res.getString("Enter_subject_taught"));
		
	}
	else if (ev.getColumn()==3){
		status1.setText(res.getString("Enter_the_years"));
		
	}
  }




   
        public void enterCellEnd(JCEnterCellEvent ev) {
    }


  protected void processWindowEvent(WindowEvent e) {
  // Closing only hides the frame, so display can show it again with its data kept; other window
  // event ids are ignored here.
  if (e.getID()==WindowEvent.WINDOW_CLOSING){this.setVisible(false);}
  }


  
  /**
   * Hides this frame and shows the preceding one that was passed to the constructor.
   */
  void b0_actionPerformed(ActionEvent e)  {
  this.setVisible(false); 
   edf4.display();
  
  }


  
  void b1_actionPerformed(ActionEvent e)  {
	  	// Called before checkData, so the cell being edited is written to eds4 before it is read.
	  	table1.commitEdit(false);
	mess.setMessage(res1.getString("Check_your_data"));
	if (this.checkData()==true){
		
			// Every success shows nextframe, but getRoomData is called on it only on the first
			// success.
			if (currentlife >0){
				nextframe.display();
				this.setVisible(false);
				mess.dispose();
				
				
			}
			
			else{
				nextframe.display();
				nextframe.getRoomData();
				this.setVisible(false);
				mess.dispose();
				currentlife++;
			}
		
	}
	else {
		mess.display();
	}
	
  }


  
  /**
   * Only hides the frame; the entered data stays in the table.
   */
  void b2_actionPerformed(ActionEvent e)  {
    this.setVisible(false);
  }
  
  void b3_actionPerformed(ActionEvent e)  {
    help.setMessage("Hint!\n-----\nClick on any column and\n read explanation at bottom left");
    help.display();
  }
  
 /**
  * Sets only the icon and title; the table, buttons and vectors are built by jbInit3, which only
  * the other constructor calls.
  */
 public EditFrame5() {
try {
  jbInit();
}

catch(Exception e) {
  e.printStackTrace();
}



  }


  private void jbInit() throws Exception {
this.setIconImageName("Images\\logo5.gif");
 
	this.setTitle(res1.getString("Edit_Teachers_Screen"));
	
  }
  
  
  
  
  
}

/*
 * Shows a statistics window with four tabs over one shared table: untabled lessons, teacher load,
 * subject load and room load. The Zframe constructor first runs the no-argument constructor to
 * register the tab listener, then fills the table with ten placeholder rows. Switching tabs
 * adjusts the column width and asks the owning Zframe for that view. setTable swaps in new rows,
 * columns and labels. Closing only hides the frame, so display can show the same instance again.
 */
package ZalvoDex;

import borland.jbcl.control.DecoratedFrame;
import borland.jbcl.control.GroupBox;
import borland.jbcl.control.TabsetControl;
import borland.jbcl.layout.GridBagConstraints2;
import borland.jbcl.model.VectorSubfocusAdapter;
import borland.jbcl.model.VectorSubfocusEvent;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;

import jclass.table3.EditableVectorDataSource;
import jclass.table3.Table;

public class LessonStats extends DecoratedFrame {
  SMessage mess = new SMessage();
  EditableVectorDataSource eds;
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  GroupBox groupBox3 = new GroupBox();
  Panel panel1 = new Panel();
  Label label1 = new Label("The following lessons could not");
  Label label2 = new Label("be fitted in the table");
  int cols;
  int rows=10;
  Panel panel2 = new Panel();
  Table table1;
  Zframe zf;
  TabsetControl tabsetControl1 = new TabsetControl();

  public LessonStats(Zframe zf) {
    // Runs jbInit through the no-argument constructor, so the tab listener is registered before
    // the table and tabs are built.
    this();
    this.zf=zf;
    table1 = new Table();
     java.lang.String[][] cells;
     String columnLabel;

     // This single data source is reused by setTable, so every later view replaces its contents.
     eds = new EditableVectorDataSource();
      eds.setNumRows(10);
      eds.setNumColumns(1);
      columnLabel=".....    .....    .....    .....";
      String [] columnLabels = new String[1];
      columnLabels[0] = columnLabel;
      eds.setColumnLabels(columnLabels);
      cells = new java.lang.String[10][1];
      for ( int i = 0; i < 10; i++ ) {
        cells[i][0] ="....   ....   ....   ....   ";
      }
      eds.setCells(cells);
      this.setTitle("Lesson Statistics");
    this.setSize(new Dimension(500, 500));
    groupBox3.setLayout(new BorderLayout());
    panel1.setLayout(new BorderLayout());
    this.setLayout(gridBagLayout2);
    groupBox3.add(tabsetControl1,BorderLayout.NORTH);
    groupBox3.add(table1,BorderLayout.CENTER);
    // These titles must match the strings compared in tabsetControl1_subfocusChanged exactly, or
    // the tab selects no view.
    tabsetControl1.addTab("Untabled Lessons");
    tabsetControl1.addTab("Teacher Load");
    tabsetControl1.addTab("Subject Load");
    tabsetControl1.addTab("Room Load");
    this.add(groupBox3,new GridBagConstraints2( 0, GridBagConstraints2.RELATIVE,
                                              GridBagConstraints2.RELATIVE,
                                              GridBagConstraints2.RELATIVE, 1.0, 1.0,
                                              GridBagConstraints2.CENTER,
                                              GridBagConstraints2.BOTH,
                                              new Insets(0, 3, 0, 3),
                                              330, 100));

    table1.setDataSource(eds);
    table1.setForeground(-1,-998,Color.white);
    table1.setBackground(-1,-998,new Color(134,46,53));
    table1.setBackground(-997, -997,Color.white);

    table1.setRowLabelDisplay(false);
    table1.setColumnLabelDisplay(true);
    table1.setVisibleRows(15);

    table1.setPopupMenuEnabled(true);
    table1.setEditable(-998, -998, true);
    table1.setSelectionPolicy(2);
    table1.setPixelWidth(-997,100);
    table1.setAlignment(-997,-997,4);
  }//end of constructor
 public void setTable(int r, int c,String  [][] ar,String [] labels){
    // Sets the dimensions first, then the labels and cells, and reattaches the same source so the
    // table picks up the new shape before repainting.
    eds.setNumRows(r);
    eds.setNumColumns(c);
    eds.setColumnLabels(labels);
    eds.setCells(ar);
    table1.setDataSource(eds);
    table1.repaint();
 }

  //center on screen
  public void display(){
  Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
  Dimension frameSize = this.getSize();
  if (frameSize.height > screenSize.height) {
      frameSize.height = screenSize.height;
  }
  if (frameSize.width > screenSize.width) {
      frameSize.width = screenSize.width;
  }
  // With a 1024 by 768 screen and the 500 by 500 frame, the window is placed at (262, 134).
  this.setLocation((screenSize.width - frameSize.width) / 2,
  (screenSize.height - frameSize.height) / 2);
  // Each showing starts on the first tab.
  tabsetControl1.setSelectedIndex(0);
  this.setVisible(true);
  }
  protected void processWindowEvent(WindowEvent e) {
       if(e.getID() == WindowEvent.WINDOW_CLOSING) {
          // Hides instead of disposing, keeping the instance and its table for the next display
          // call.
          this.setVisible(false);
       }
  }



  public LessonStats() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
  private void jbInit() throws Exception {
    tabsetControl1.setShowRollover(true);
    tabsetControl1.addSubfocusListener(new VectorSubfocusAdapter() {
      public void subfocusChanged(VectorSubfocusEvent e) {
        tabsetControl1_subfocusChanged(e);
      }
    });
  }

  void tabsetControl1_subfocusChanged(VectorSubfocusEvent e) {
    // Dispatches on the selected tab's title. The untabled view widens the column and changes its
    // alignment, and the load views use a 160-pixel width. Each view then hands off to zf, which
    // is only set by the Zframe constructor.
    if(tabsetControl1.getSelectedTab().
       equals("Untabled Lessons")) {
      table1.setPixelWidth(-997, 33001);
      table1.setAlignment(-997, -997, 0);
      zf.showUntabledLessons();
    }
    else if(tabsetControl1.getSelectedTab().equals("Teacher Load")){
      table1.setPixelWidth(-997,160);
      zf.showTeacherStats();
    }
    else if(tabsetControl1.getSelectedTab().equals("Subject Load")){
      table1.setPixelWidth(-997,160);
      zf.showGroupStats();
    }
    else if(tabsetControl1.getSelectedTab().equals("Room Load")){
      table1.setPixelWidth(-997,160);
      zf.showRoomStats();
    }

  }
}

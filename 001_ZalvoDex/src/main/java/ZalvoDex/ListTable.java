/*
 * Builds a table view over an in-memory data source filled from the given row count, column count,
 * cells and column labels, and can read values back out.
 */
package ZalvoDex;

import jclass.table3.EditableVectorDataSource;
import jclass.table3.Table;

public class ListTable extends Table {
  EditableVectorDataSource eds;
  int cols;
  int rows=10;

  public ListTable(int r,int c,String [][] cells,String [] colLabels) {
      eds = new EditableVectorDataSource();

      eds.setNumRows(r);
      eds.setNumColumns(c);
      eds.setColumnLabels(colLabels);
      eds.setCells(cells);
    this.setDataSource(eds);


    this.setRowLabelDisplay(false);
    this.setColumnLabelDisplay(true);
    this.setVisibleRows(10);

    this.setPopupMenuEnabled(true);
    this.setEditable(-998, -998, true);
    this.setSelectionPolicy(2);
    this.setPixelWidth(-997,80);
    this.setAlignment(-997,-997,4);
  }
 public String [][] getCells(){
   // Reads the first column of rows 0 to 9, a range fixed by the rows field rather than the r
   // passed to the constructor.
   String [][] ls = new String[rows][1];
   for(int i=0;i<rows;i++){
     for(int j=0;j<1;j++){
     ls[i][j]= (String) eds.getTableDataItem(i,j);
    }
  }
  return ls;
 }
}

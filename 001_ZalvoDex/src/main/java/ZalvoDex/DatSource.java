/*
 * Builds a table data source from a rows-by-columns string grid, inserting extra one-letter marker
 * columns at the zero-based positions listed in vx. Data cells and column labels fill the
 * remaining columns left to right, and marker columns get an empty label. The second constructor
 * does the same but writes each row label vertically, one character per line.
 */
package ZalvoDex;

import java.util.Enumeration;
import java.util.Vector;

import jclass.table3.EditableVectorDataSource;

//============================================================
public class DatSource extends EditableVectorDataSource
{
   /**
    * Positions in vx must be Integers in strictly ascending order, since they are read once in
    * sequence. A duplicate or out-of-order position is never matched, so the last columns stay
    * null.
    */
   public DatSource(String  dat[][],int nrr,int ncc,
                          String collab[],String rowlab[],int inc,Vector vx)
    {
      String [][]cellss = new  String[nrr][ncc + vx.size()];
      String collabs[] = new String [ncc +vx.size()];
      int v = -1;
      for(int i=0; i<nrr; i++)
      {
          int z = 0;
          // The enumeration restarts for each row, so every row gets its markers at the same
          // columns.
          Enumeration vxe = vx.elements();
          if(vxe.hasMoreElements())
           {
             v = (Integer)vxe.nextElement();
           }
          for(int k=0; k<ncc+vx.size(); k++)
          {
            // For example, with ncc=2 and vx=[1], column 0 holds dat[i][0], column 1 a marker, and
            // column 2 dat[i][1], and the labels are collab[0], "" and collab[1].
            if(k == v)
              {
                // Only rows 0 to 4 get a marker letter, so for rows after 4 the marker cells stay
                // null.
                switch(i)
                 {
                 case 0: cellss[i][k] =  "B"; break;
                 case 1: cellss[i][k] =  "R"; break;  
                 case 2: cellss[i][k] =  "E"; break;  
                 case 3: cellss[i][k] =  "A"; break;  
                 case 4: cellss[i][k] =  "K"; break;  
                 }
               collabs[k] = "";
               // After the last position the value of v stays the same, but k has already passed
               // it, so no later column matches.
               if(vxe.hasMoreElements())v = (Integer)vxe.nextElement();
              }
              else
                          {
                               if(z < ncc)
                                  {
                                   cellss[i][k] = dat[i][z];
                                   collabs[k] = collab[z++];
                                  }
              }
            }
      }
      this.setNumRows(nrr);
      this.setNumColumns(ncc+vx.size());
      this.setCells(cellss);
      this.setRowLabels(rowlab);
      this.setColumnLabels(collabs);
    }

    //-----------------------------
    public DatSource(String  dat[][],int nrr,int ncc,
                          String collab[],String rowlab[],Vector vx)
    {
      String [][]cellss = new  String[nrr][ncc + vx.size()];
      String collabs[] = new String [ncc +vx.size()];
      int v = -1;
      for(int i=0; i<nrr; i++)
      {
          int z = 0;
          Enumeration vxe = vx.elements();
          if(vxe.hasMoreElements())
           {
             v = (Integer)vxe.nextElement();
           }
          for(int k=0; k<ncc+vx.size(); k++)
          {
            if(k == v)
              {
                switch(i)
                 {
                 case 0: cellss[i][k] =  "B"; break;
                 case 1: cellss[i][k] =  "R"; break;  
                 case 2: cellss[i][k] =  "E"; break;  
                 case 3: cellss[i][k] =  "A"; break;  
                 case 4: cellss[i][k] =  "K"; break;  
                 }
               collabs[k] = "";
               if(vxe.hasMoreElements())v = (Integer)vxe.nextElement();
              }
              else
                          {
                               if(z < ncc)
                                  {
                                   cellss[i][k] = dat[i][z];
                                   collabs[k] = collab[z++];
                                  }
              }
            }
      }
      this.setNumRows(nrr);
      this.setNumColumns(ncc+vx.size());
      this.setCells(cellss);
      // row labels are written vertically, one character per line
      String rlb[] = new String[nrr];
      for(int i=0; i<nrr; i++ )
      {
        StringBuffer sb = new StringBuffer();
        // The label "Ab" becomes "A\nb\n", with a trailing newline. A null entry in rowlab throws
        // here.
        for(int im=0; im<rowlab[i].length();im++)
               {
                  sb.append(rowlab[i].charAt(im) + "\n");
               }  
       rlb[i] =  sb.toString();
      }  
      this.setRowLabels(rlb);
      this.setColumnLabels(collabs);
    }

}

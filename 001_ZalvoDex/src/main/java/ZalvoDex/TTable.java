/*
 * Wraps the jclass Table with the fixed look and behaviour used for the program's grids. Both
 * constructors install a data source and then call jbInit, which sets borders, the selection
 * colour and policy, the popup menu and an enter-cell listener. The DatSource constructor also
 * sets colours, alignment, sizing and multiline cells that the rows-and-columns constructor leaves
 * at library defaults. Entering a cell reaches this_enterCellBegin through
 * TTable_this_enterCellAdapter.
 */
package ZalvoDex;

import java.awt.Color;

import jclass.table3.EditableVectorDataSource;
import jclass.table3.JCEnterCellEvent;
import jclass.table3.Table;
import jclass.table3.VectorDataSource;

public class TTable extends Table {

	public TTable(DatSource d) {

		setDataSource(d);
		setColumnLabelDisplay(true);
	    setBackground( -1, -1, Color.orange );
		setForeground( -1, -1, Color.black);
		setBackground( -997, -997, Color.white);
	    setForeground( -997, -997, Color.black );
		setAlignment(-1,-1,4);
		setAlignment(-997,-997, 4);
		setPixelHeight(-997,80);
		setPixelWidth(-997, 33001);
		setPixelWidth(-1, 33001);
		setVisibleRows(-999);
		setVisibleColumns(-999);
		setMultiline(-997,-997,true);
		setDoubleBuffer(true);
		try{
			this.jbInit();
		}
		catch(Exception e){
			e.printStackTrace();
		}

	}
	/**
	 * Builds an editable vector source of the given size and passes the label arrays straight to
	 * it before attaching it to the table.
	 */
	public TTable(int numrows, int numcols,String[] collabels,String[] rowlabels){
		VectorDataSource vds=new EditableVectorDataSource();
		vds.setNumRows(numrows);

		vds.setNumColumns(numcols);
		vds.setRowLabels(rowlabels);
		vds.setColumnLabels(collabels);
		setDataSource(vds);
		try{
			this.jbInit();
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}

	public void jbInit() throws Exception{
		setTraversable(-997, -997, false);
		setFrameBorderWidth(1);
		setFrameBorderType(1);
		setCellBorderWidth(1);
		setCellBorderType(-997, -997, 3);
		setCellBorderType(-1, -1, 4);
		setAllowCellResize(1);
		setSelectedBackground( Color.yellow );
		setSelectionPolicy(0);
		setPopupMenuEnabled(true);
		// Registered inside jbInit so both constructors get the listener; each further call to
		// jbInit would add another one.
		this.addEnterCellListener(new TTable_this_enterCellAdapter(this));
	}
	/**
	 * Receives every enter-cell-begin event forwarded by the adapter registered in jbInit.
	 */
	void this_enterCellBegin(JCEnterCellEvent jcece){

	}
}

package ZalvoDex;

import java.io.Serializable;

/**
 * A cell of the timetable: row is the weekday index, column the period index, both from 0.
 * Kept inside Lesson and Period, so it is saved with them.
 */
public class Position implements Serializable{
	int row;
	int column;

	public Position(int row, int column) {
		this.row=row;
		this.column=column;
	}

	public int getRow(){
		return row;
	}

	public int getColumn(){
		return column;
	}
}

package com.tf.calc.view.action;

import com.tf.cvcalc.doc.CellRange;

/**
 * A cell reference composed of row, column and range.
 */
class CellRef {

	/** the row index of the cell */
	int row;

	/** the column index of the cell */
	int column;

	/** the range of the reference */
	CellRange sheet;

	/**
	 * A constructor
	 */
	CellRef(int row, int column, CellRange sheet) {
		this.row = row;
		this.column = column;
		this.sheet = sheet;
	}
}

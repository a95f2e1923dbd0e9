package com.tf.cvcalc.doc;

/**
 * Another name of {@link CellRange}.
 */
public class CellArea extends CellRange {

    /**
     * The corners may come in any order; CellRange sorts them.
     */
    public CellArea(int row1, int col1, int row2, int col2) {
        super(row1, col1, row2, col2);
    }

    /**
     * Same as {@link #getEndCol()}.
     */
    public int getLastColumn() {
        return getEndCol();
    }
}

package com.tf.cvcalc.doc;

/**
 * The place of one cell: its row and column, counted from 0.
 */
public class CellPosition {

    private final int row;
    private final int col;

    public CellPosition(int row, int col) {
        this.row = row;
        this.col = col;
    }

    public int getRow() {
        return row;
    }

    public int getCol() {
        return col;
    }
}

package com.tf.cvcalc.doc;

/**
 * A cell that holds a formula, with its place.
 */
public class FormulaCell {

    private final int row;
    private final int col;
    /**
     * The place and the cell are final, so a moved cell needs a new FormulaCell.
     */
    private final Cell cell;

    public FormulaCell(int row, int col, Cell cell) {
        this.row = row;
        this.col = col;
        this.cell = cell;
    }

    public int getRow() {
        return row;
    }

    public int getCol() {
        return col;
    }

    public Cell getCell() {
        return cell;
    }
}

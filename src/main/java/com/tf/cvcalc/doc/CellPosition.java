package com.tf.cvcalc.doc;

/**
 * The place of one cell, a range of that cell alone: its row and column, counted from 0, and its
 * sheet if known.
 */
public class CellPosition extends CellRange {

    private final int row;
    private final int col;
    private final BaseSheet sheet;

    public CellPosition(int row, int col) {
        this(row, col, null);
    }

    /**
     * @param sheet the sheet of the cell, or null
     */
    public CellPosition(int row, int col, BaseSheet sheet) {
        // The range bounds are the cell itself, so the CellRange methods see exactly one cell.
        super(row, col, row, col);
        // getRow and getCol read these fields, not the range bounds. A later setStartRow or
        // similar call moves the range but not these.
        this.row = row;
        this.col = col;
        this.sheet = sheet;
    }

    /**
     * @return the range of the cell alone
     */
    public CellRange toRange(Object book) {
        // The result is a plain range: it has no sheet and no $ flags.
        return new CellRange(row, col, row, col);
    }

    /**
     * @return whether the cell holds a value or formula on its sheet
     */
    public boolean hasContent() {
        // With no sheet there is nothing to look in, so the cell counts as without content.
        if (sheet == null) {
            return false;
        }
        // A cell that holds only a format counts here as having no content.
        Cell cell = sheet.getCell(row, col);
        return cell.getValue() != null || cell.getFormula() != null;
    }

    public int getRow() {
        return row;
    }

    public int getCol() {
        return col;
    }

    /**
     * Same as {@link #getCol()}.
     */
    public int getColumn() {
        return col;
    }
}

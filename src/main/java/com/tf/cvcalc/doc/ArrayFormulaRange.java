package com.tf.cvcalc.doc;

/**
 * The part of an array formula's range that lies in the selection, with the whole range it is part
 * of. A part has the id of its whole range only when it is the whole range.
 */
public class ArrayFormulaRange extends CellRange {

    private final CellRange main;

    public ArrayFormulaRange(CellRange part, CellRange main) {
        super(part.getStartRow(), part.getStartCol(), part.getEndRow(), part.getEndCol());
        this.main = main;
    }

    /**
     * The id is the range's hash code.
     */
    public int getId() {
        return hashCode();
    }

    /**
     * @return the whole range of the array at the cell
     */
    public ArrayFormulaRange getMainRange(CellPosition point) {
        // The point is not used: the result is always the whole range, which is its own main
        // range.
        return new ArrayFormulaRange(main, main);
    }
}

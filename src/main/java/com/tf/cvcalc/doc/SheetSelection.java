package com.tf.cvcalc.doc;

/**
 * One or more selected sheets of a book: a sheet alone, or the sheets grouped together.
 */
public interface SheetSelection {

    /**
     * @return the cell selection of the active sheet
     */
    CellSelection getRangeModel();

    /**
     * Selects the range on every sheet.
     */
    void select(CellRange range);

    /**
     * @return the index of the first sheet, or -1 when the sheets do not follow one another
     */
    int getFirstIndex();

    /**
     * The index of the last sheet, given whether or not the sheets follow one another.
     */
    int getLastIndex();

    /**
     * @return the number of sheets
     */
    int getCount();

    /**
     * @return whether a sheet is in both selections
     */
    boolean overlaps(SheetSelection other);
}

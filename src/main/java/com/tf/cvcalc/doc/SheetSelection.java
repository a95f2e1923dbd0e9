package com.tf.cvcalc.doc;

/**
 * A sheet seen through its cell selection.
 */
public interface SheetSelection {

    /**
     * @return the selection of the sheet
     */
    CellSelection getRangeModel();

    /**
     * Selects one range of the sheet.
     */
    void select(CellRange range);
}

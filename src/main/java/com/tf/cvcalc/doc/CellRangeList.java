/*
 * A list of ranges on one sheet, given by the sheet's index, whose copy is again a CellRangeList.
 */
package com.tf.cvcalc.doc;

/**
 * Another name of {@link RangeList}.
 */
public class CellRangeList extends RangeList {

    public CellRangeList(int sheetIndex) {
        super(sheetIndex);
    }

    @Override
    public CellRangeList copy() {
        // The copy keeps the same sheet index, then takes this list's ranges.
        CellRangeList copy = new CellRangeList(getSheetIndex());
        copy.setRanges(getRanges());
        return copy;
    }
}

package com.tf.cvcalc.doc;

/**
 * The print area of a sheet: the ranges that are printed.
 */
public class SheetRegion extends CellRangeList {

    public SheetRegion(int sheetIndex) {
        super(sheetIndex);
    }

    public SheetRegion(int sheetIndex, CellRange range) {
        super(sheetIndex);
        add(range);
    }

    @Override
    public SheetRegion copy() {
        SheetRegion copy = new SheetRegion(getSheetIndex());
        // Keeps the sheet index and adds each range in the same order.
        for (CellRange r : getRanges()) {
            copy.add(r);
        }
        return copy;
    }
}

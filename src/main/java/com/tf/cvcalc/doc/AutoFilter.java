package com.tf.cvcalc.doc;

/**
 * The filter of a range of a sheet, which hides the rows that do not meet it.
 */
public class AutoFilter {

    private final BaseSheet sheet;
    private final CellRange range;

    public AutoFilter(BaseSheet sheet, CellRange range) {
        this.sheet = sheet;
        this.range = range;
    }

    public CellRange getRange() {
        return range;
    }

    /**
     * @return whether a row of the range is hidden
     */
    public boolean isFiltered() {
        for (int r = range.getStartRow(); r <= range.getEndRow(); r++) {
            if (sheet.getRowDimension().getSize(r) == 0) {
                return true;
            }
        }
        return false;
    }
}

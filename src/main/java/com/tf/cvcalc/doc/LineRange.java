package com.tf.cvcalc.doc;

/**
 * Whole rows or whole columns from one line to another.
 */
public class LineRange extends CellRange {

    public LineRange(int first, int last, boolean rows) {
        // Rows span columns 0 to 255, and columns span rows 0 to 65535. For example, (2, 4, true)
        // covers rows 2 to 4.
        super(rows ? first : 0, rows ? 0 : first, rows ? last : 65535, rows ? 255 : last);
    }
}

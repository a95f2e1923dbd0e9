package com.tf.cvcalc.doc;

/**
 * The size of a sheet.
 */
public interface SheetConstants {

    /**
     * Taken from the calc sheet, so both places use the same limits.
     */
    int MAX_ROWS = com.tf.calc.doc.Sheet.MAX_ROWS;

    int MAX_COLUMNS = com.tf.calc.doc.Sheet.MAX_COLUMNS;
}

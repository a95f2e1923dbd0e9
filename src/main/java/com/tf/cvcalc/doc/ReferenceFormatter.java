package com.tf.cvcalc.doc;

/**
 * Writes a range as an A1 reference with its absolute ($) parts: "$A$1", "A$1:B$2", "A:C", "$2:5".
 */
public class ReferenceFormatter {

    /**
     * @param r1c1 whether to write the R1C1 style, which the program does not write
     * @param row  the row of the cell the formula is in; A1 references do not depend on it
     * @param col  the column of the cell the formula is in
     */
    public static String format(CVBook book, CellRange range, boolean r1c1, int row, int col) {
        if (r1c1) {
            // Only A1 references are written; asking for R1C1 throws.
            throw new IllegalArgumentException("R1C1");
        }
        boolean rows = range.isEntireRow(book);
        // A range of whole rows that also spans whole columns (the whole sheet) is written as
        // rows.
        boolean columns = range.isEntireColumn(book) && !rows;
        String first = part(range.getStartRow(), range.getStartCol(), range.isFirstRowAbsolute(),
                range.isFirstColumnAbsolute(), rows, columns);
        // A single cell is written with one part, "A1" rather than "A1:A1".
        return range.isSingleCell(book) ? first : first + ":" + part(range.getEndRow(), range.getEndCol(),
                range.isLastRowAbsolute(), range.isLastColumnAbsolute(), rows, columns);
    }

    private static String part(int row, int col, boolean rowAbs, boolean colAbs, boolean rows, boolean columns) {
        // Whole rows drop the column letters and whole columns drop the row number. Rows count
        // from 0 here, so row 4 is written "5".
        String c = rows ? "" : (colAbs ? "$" : "") + CellRange.toColumnName(col);
        return columns ? c : c + (rowAbs ? "$" : "") + (row + 1);
    }
}

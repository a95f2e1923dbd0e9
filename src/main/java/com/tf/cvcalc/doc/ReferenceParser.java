package com.tf.cvcalc.doc;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.tf.calc.doc.Sheet;

/**
 * Reads an A1 reference of a formula ("B3", "$A$1:B$2", "A:C", "$2:5") into a range with its
 * absolute ($) parts.
 */
public class ReferenceParser {

    /**
     * Group 1 is a "$" before the letters, group 2 up to three letters, group 3 a "$" before the
     * digits, and group 4 up to seven digits. Every group is optional, so the empty text matches
     * and is refused below.
     */
    private static final Pattern PART = Pattern.compile("(\\$?)([A-Za-z]{1,3})?(\\$?)(\\d{1,7})?");

    /**
     * Sets the range to the reference of the text.
     *
     * @param row  the row of the cell the formula is in; A1 references do not depend on it
     * @param col  the column of the cell the formula is in
     * @param r1c1 whether the text is in the R1C1 style, which the program does not read
     * @throws IllegalArgumentException when the text is no reference inside the sheet
     */
    public static void parse(CVBook book, CellRange range, int row, int col, String text, boolean r1c1) {
        // The limit of -1 keeps empty trailing parts, so "A1:" gives two parts and its empty
        // second part is refused.
        String[] parts = text.split(":", -1);
        if (r1c1 || parts.length > 2) {
            throw new IllegalArgumentException(text);
        }
        int[][] p = new int[2][];
        for (int i = 0; i < 2; i++) {
            // With one part, the same text is read twice, so a single cell is both the start and
            // the end.
            Matcher m = PART.matcher(parts[Math.min(i, parts.length - 1)]);
            if (!m.matches() || m.group(2) == null && m.group(4) == null) {
                throw new IllegalArgumentException(text);
            }
            // "$2" is an absolute row
            String colAbs = m.group(2) == null ? "" : m.group(1);
            String rowAbs = m.group(2) == null ? m.group(1) + m.group(3) : m.group(3);
            // The column is found by reading the letters with row 1 appended and taking its start
            // column.
            int c = m.group(2) == null ? -1 : CellRange.parse(m.group(2) + "1").getStartCol();
            // Rows in the text count from 1 and are kept counting from 0. "0" gives -1 and is
            // refused below.
            int r = m.group(4) == null ? -1 : Integer.parseInt(m.group(4)) - 1;
            // These are refused: a column or row past the sheet, row 0, and a "$" after letters
            // with no digits, as in "A$".
            if (c >= Sheet.MAX_COLUMNS || r >= Sheet.MAX_ROWS || m.group(4) != null && r < 0
                    || m.group(4) == null && !rowAbs.isEmpty()) {
                throw new IllegalArgumentException(text);
            }
            p[i] = new int[] {r, c, colAbs.length(), rowAbs.length()};
        }
        // A missing column (-1) marks whole rows, and a missing row marks whole columns.
        boolean rows = p[0][1] < 0;
        boolean columns = p[0][0] < 0;
        // Both ends must be of the same kind, and whole rows or whole columns need two parts. "2"
        // and "A" alone are refused, while "2:5" and "A:C" are read.
        if (rows != p[1][1] < 0 || columns != p[1][0] < 0 || (rows || columns) && parts.length == 1) {
            throw new IllegalArgumentException(text);
        }
        // Whole rows take every column, and whole columns take every row.
        range.setBounds(columns ? 0 : p[0][0], rows ? 0 : p[0][1], columns ? Sheet.MAX_ROWS - 1 : p[1][0],
                rows ? Sheet.MAX_COLUMNS - 1 : p[1][1]);
        // Index 3 holds the row's "$" and index 2 the column's. In "$A1:B$2", the first column and
        // the last row are absolute.
        range.setAbsolute(p[0][3] == 1, p[0][2] == 1, p[1][3] == 1, p[1][2] == 1);
    }
}

package com.tf.cvcalc.doc;

/**
 * A rectangle of cells, rows and columns counted from 0 and both ends included.
 */
public class CellRange implements RangeAddress, CVRange {

    /**
     * Invariant: startRow <= endRow and startCol <= endCol. Every setter goes through setBounds,
     * which sorts the corners. The $ flags below are kept apart from this and are never touched by
     * setBounds.
     */
    private int startRow;
    private int startCol;
    private int endRow;
    private int endCol;
    /** Whether the reference to the range keeps its first and last row and column ($) when copied. */
    private boolean firstRowAbsolute;
    private boolean firstColumnAbsolute;
    private boolean lastRowAbsolute;
    private boolean lastColumnAbsolute;

    /**
     * Creates the range of cell A1, which {@link ReferenceParser} sets.
     */
    public CellRange() {
    }

    /**
     * Creates the range between two corners given in any order.
     */
    public CellRange(int row1, int col1, int row2, int col2) {
        setBounds(row1, col1, row2, col2);
    }

    /**
     * Moves the range to the rectangle between two corners given in any order.
     */
    protected void setBounds(int row1, int col1, int row2, int col2) {
        // Example: corners (5, 3) and (2, 7) give rows 2..5 and columns 3..7.
        this.startRow = Math.min(row1, row2);
        this.startCol = Math.min(col1, col2);
        this.endRow = Math.max(row1, row2);
        this.endCol = Math.max(col1, col2);
    }

    public int getStartRow() {
        return startRow;
    }

    public int getStartCol() {
        return startCol;
    }

    public int getEndRow() {
        return endRow;
    }

    public int getEndCol() {
        return endCol;
    }

    /**
     * @return the row of the cell that a command starts at: the top row
     */
    public int getActiveRow() {
        return startRow;
    }

    /**
     * @return the column of the cell that a command starts at: the left column
     */
    public int getActiveColumn() {
        return startCol;
    }

    /**
     * @return whether the range lies on a sheet, rather than standing for none
     */
    public boolean isValid() {
        // Since each start is at most its end, checking only the starts covers the whole range. A
        // negative start marks a range that stands for none.
        return startRow >= 0 && startCol >= 0;
    }

    /** Same as {@link #getStartCol()}. */
    public int getFirstCol() {
        return startCol;
    }

    /**
     * Same as {@link #getStartCol()}.
     */
    public int getStartColumn() {
        return startCol;
    }

    /**
     * Same as {@link #getStartRow()}.
     */
    public int getFirstRow() {
        return startRow;
    }

    /**
     * Same as {@link #getEndRow()}.
     */
    public int getLastRow() {
        return endRow;
    }

    /**
     * Same as {@link #getStartCol()}.
     */
    public int getFirstColumn() {
        return startCol;
    }

    /**
     * Same as {@link #getEndCol()}.
     */
    public int getLastColumn() {
        return endCol;
    }

    /**
     * @return whether the range holds whole rows
     */
    public boolean isEntireRow(Object sheet) {
        // Only the column count is compared with the sheet's limit; the rows may be anything.
        return getColumnCount() == com.tf.calc.doc.Sheet.MAX_COLUMNS;
    }

    /**
     * @return whether the range holds whole columns
     */
    public boolean isEntireColumn(Object sheet) {
        return getRowCount() == com.tf.calc.doc.Sheet.MAX_ROWS;
    }

    /** Same as {@link #isEntireRow(Object)}. */
    public boolean isEntireRows(Object sheet) {
        return isEntireRow(sheet);
    }

    /** Same as {@link #isEntireRow(Object)}. */
    public boolean isWholeRows(Object sheet) {
        return isEntireRow(sheet);
    }

    /** Same as {@link #isEntireRow(Object)}: the range spans all columns. */
    public boolean spansAllColumns(Object sheet) {
        return isEntireRow(sheet);
    }

    /** Same as {@link #isEntireColumn(Object)}. */
    public boolean isEntireColumns(Object sheet) {
        return isEntireColumn(sheet);
    }

    /** Same as {@link #isEntireColumn(Object)}. */
    public boolean isWholeColumns(Object sheet) {
        return isEntireColumn(sheet);
    }

    /** Same as {@link #isEntireColumn(Object)}: the range spans all rows. */
    public boolean spansAllRows(Object sheet) {
        return isEntireColumn(sheet);
    }

    /** @return whether no cell of the range holds a value or formula */
    public boolean isEmpty(BaseSheet sheet) {
        // The sheet must be a com.tf.calc.doc.Sheet, or the cast throws ClassCastException.
        return !((com.tf.calc.doc.Sheet) sheet).hasData(this);
    }

    public void setStartRow(int row) {
        // The corners are sorted again, so a start past the end swaps them. Example: rows 2..5
        // with setStartRow(8) become rows 5..8.
        setBounds(row, startCol, endRow, endCol);
    }

    public void setEndRow(int row) {
        setBounds(startRow, startCol, row, endCol);
    }

    public void setStartColumn(int col) {
        setBounds(startRow, col, endRow, endCol);
    }

    public void setEndColumn(int col) {
        setBounds(startRow, startCol, endRow, col);
    }

    /** Moves the top of the range up by the count of rows. */
    public void extendTop(int count) {
        // A negative count shrinks the range instead, and passing the far edge flips it. Moving
        // the top above row 0 leaves the range not valid.
        setStartRow(startRow - count);
    }

    /** Moves the bottom of the range down by the count of rows. */
    public void extendBottom(int count) {
        setEndRow(endRow + count);
    }

    /** Moves the left of the range left by the count of columns. */
    public void extendLeft(int count) {
        setStartColumn(startCol - count);
    }

    /** Moves the right of the range right by the count of columns. */
    public void extendRight(int count) {
        setEndColumn(endCol + count);
    }

    /**
     * @return whether both ranges are whole rows
     */
    public boolean matchesRows(CellRange r) {
        // Both ranges only need to be whole rows; they need not be the same rows.
        return isEntireRow(null) && r.isEntireRow(null);
    }

    /**
     * @return whether both ranges are whole columns
     */
    public boolean matchesColumns(CellRange r) {
        return isEntireColumn(null) && r.isEntireColumn(null);
    }

    /**
     * @return whether a cell of the range lies in an array formula, whose cells do not change one
     *         by one
     */
    public boolean isProtected(Object sheet) {
        // Visits every cell one by one, so the time grows with the size of the range. The sheet
        // must be a BaseSheet.
        for (int i = 0; i < getPositionCount(); i++) {
            if (((BaseSheet) sheet).getCell(getPosition(i).getRow(), getPosition(i).getCol()).getArrayRange() != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return whether the range lies outside the sheet
     */
    public boolean isOutOfBounds(Object book) {
        // The range is out of bounds if a start is negative or an end goes past the sheet's last
        // row or column.
        return !isValid() || endRow >= com.tf.calc.doc.Sheet.MAX_ROWS || endCol >= com.tf.calc.doc.Sheet.MAX_COLUMNS;
    }

    public int getRowCount() {
        return endRow - startRow + 1;
    }

    public int getColumnCount() {
        return endCol - startCol + 1;
    }

    /**
     * @return whether the cell lies in this range
     */
    public boolean contains(int row, int col) {
        return row >= startRow && row <= endRow && col >= startCol && col <= endCol;
    }

    /**
     * @return whether the whole other range lies in this range
     */
    public boolean contains(CellRange range) {
        // Ranges are rectangles, so it is enough for both corners of the other range to lie
        // inside.
        return contains(range.startRow, range.startCol) && contains(range.endRow, range.endCol);
    }

    /** @return this range */
    public CellRange getRange() {
        return this;
    }

    /** @return whether the range takes both columns */
    public boolean containsColumns(int col1, int col2) {
        // Expects col1 <= col2; containsRows expects the same of its rows.
        return startCol <= col1 && col2 <= endCol;
    }

    /** @return whether the range takes both rows */
    public boolean containsRows(int row1, int row2) {
        return startRow <= row1 && row2 <= endRow;
    }

    /** Grows the range to take the other too. */
    public void union(CellRange r) {
        setBounds(Math.min(startRow, r.startRow), Math.min(startCol, r.startCol), Math.max(endRow, r.endRow),
                Math.max(endCol, r.endCol));
    }

    public int getLastCol() {
        return endCol;
    }

    public void setFirstRow(int row) {
        setBounds(row, startCol, endRow, endCol);
    }

    public void setFirstCol(int col) {
        setBounds(startRow, col, endRow, endCol);
    }

    public void setLastCol(int col) {
        setBounds(startRow, startCol, endRow, col);
    }

    public boolean contains(CellPosition p) {
        return contains(p.getRow(), p.getCol());
    }

    /**
     * @return whether the ranges share a cell
     */
    public boolean intersects(CellRange r) {
        // Ends are included, so ranges that meet at an edge share cells. Example: A1:B2 and B2:C3
        // share B2.
        return r.startRow <= endRow && r.endRow >= startRow && r.startCol <= endCol && r.endCol >= startCol;
    }

    /**
     * @return the cells that both ranges hold, or null
     */
    public CellRange intersection(CellRange r) {
        // Example: A1:C4 and B3:E9 give B3:C4.
        return intersects(r) ? new CellRange(Math.max(startRow, r.startRow), Math.max(startCol, r.startCol),
                Math.min(endRow, r.endRow), Math.min(endCol, r.endCol)) : null;
    }

    /**
     * @return the number of cells of the range
     */
    public int getPositionCount() {
        return getRowCount() * getColumnCount();
    }

    /**
     * @return the same cells as a {@link CellArea}
     */
    public CellArea toArea() {
        return new CellArea(startRow, startCol, endRow, endCol);
    }

    /**
     * @return the cell of that index, counted row after row
     */
    public CellPosition getPosition(int index) {
        // Example: in B2:D3, which is 3 columns wide, index 4 gives row 1 + 4/3 = 2 and column 1 +
        // 4%3 = 2, which is C3. The position has no sheet.
        return new CellPosition(startRow + index / getColumnCount(), startCol + index % getColumnCount());
    }

    public CellRange copy() {
        CellRange r = new CellRange(startRow, startCol, endRow, endCol);
        // The constructor alone would drop the $ flags, so they are set here.
        r.setAbsolute(firstRowAbsolute, firstColumnAbsolute, lastRowAbsolute, lastColumnAbsolute);
        return r;
    }

    /**
     * @return whether the range is one cell
     */
    public boolean isSingleCell(Object book) {
        return getPositionCount() == 1;
    }

    void setAbsolute(boolean firstRow, boolean firstColumn, boolean lastRow, boolean lastColumn) {
        firstRowAbsolute = firstRow;
        firstColumnAbsolute = firstColumn;
        lastRowAbsolute = lastRow;
        lastColumnAbsolute = lastColumn;
    }

    public boolean isFirstRowAbsolute() {
        return firstRowAbsolute;
    }

    public void setFirstRowAbsolute(boolean absolute) {
        firstRowAbsolute = absolute;
    }

    public boolean isFirstColumnAbsolute() {
        return firstColumnAbsolute;
    }

    public void setFirstColumnAbsolute(boolean absolute) {
        firstColumnAbsolute = absolute;
    }

    public boolean isLastRowAbsolute() {
        return lastRowAbsolute;
    }

    public void setLastRowAbsolute(boolean absolute) {
        lastRowAbsolute = absolute;
    }

    public boolean isLastColumnAbsolute() {
        return lastColumnAbsolute;
    }

    public void setLastColumnAbsolute(boolean absolute) {
        lastColumnAbsolute = absolute;
    }

    @Override
    public boolean equals(Object o) {
        // Only the corners count: the $ flags and the subclass are ignored. A CellPosition
        // therefore equals a CellRange of the same one cell, and hashCode uses the same four
        // fields.
        if (!(o instanceof CellRange)) {
            return false;
        }
        CellRange r = (CellRange) o;
        return r.startRow == startRow && r.startCol == startCol && r.endRow == endRow
                && r.endCol == endCol;
    }

    @Override
    public int hashCode() {
        return ((startRow * 31 + startCol) * 31 + endRow) * 31 + endCol;
    }

    /**
     * @return the address, e.g. "B3" for one cell or "A1:C4"
     */
    @Override
    public String toString() {
        String start = toAddress(startRow, startCol);
        // The $ flags are not written.
        return getRowCount() == 1 && getColumnCount() == 1 ? start
                : start + ":" + toAddress(endRow, endCol);
    }

    /**
     * @return the column letters of a column index, e.g. 0 gives "A" and 26 gives "AA"
     */
    public static String toColumnName(int col) {
        StringBuilder sb = new StringBuilder();
        // Letters count from 1, like digits with no zero. Example: column 27 gives c = 28, which
        // yields 'B', then c = 1, which yields 'A', for "AB". A negative column gives "".
        for (int c = col + 1; c > 0; c = (c - 1) / 26) {
            sb.insert(0, (char) ('A' + (c - 1) % 26));
        }
        return sb.toString();
    }

    /**
     * @return the address of one cell, e.g. "B3" for row 2, column 1
     */
    public static String toAddress(int row, int col) {
        return toColumnName(col) + (row + 1);
    }

    /**
     * Parses an address such as "D7", "$D$7" or "A1:B2".
     *
     * @return the range, or null when the text is no address
     */
    public static CellRange parse(String text) {
        // "$" is removed and the text upper-cased, so "$d$7" parses like "D7". The limit -1 keeps
        // empty parts, so "A1:" gives an empty second part, which parseCell rejects. More than one
        // ':' gives null.
        String[] parts = text.trim().replace("$", "").toUpperCase().split(":", -1);
        if (parts.length > 2) {
            return null;
        }
        int[] first = parseCell(parts[0]);
        // One address gives a range of that cell alone.
        int[] last = parts.length == 2 ? parseCell(parts[1]) : first;
        if (first == null || last == null) {
            return null;
        }
        // The corners may come in any order: "C4:A1" gives the same range as "A1:C4".
        return new CellRange(first[0], first[1], last[0], last[1]);
    }

    /**
     * @return {row, column} of one cell address without '$', or null
     */
    private static int[] parseCell(String s) {
        int i = 0;
        int col = 0;
        while (i < s.length() && s.charAt(i) >= 'A' && s.charAt(i) <= 'Z') {
            // Example: "AB" gives 1 * 26 + 2 = 28, which becomes column 27 after the -1 below.
            col = col * 26 + (s.charAt(i++) - 'A' + 1);
        }
        // Rejects text with no letters, more than three letters, no digits, or more than seven
        // digits. Seven digits at most (9,999,999) keeps parseInt within an int.
        if (i == 0 || i > 3 || i == s.length() || s.length() - i > 7) {
            return null;
        }
        for (int j = i; j < s.length(); j++) {
            if (!Character.isDigit(s.charAt(j))) {
                return null;
            }
        }
        int row = Integer.parseInt(s.substring(i));
        // Row 0 is not an address, so "A0" gives null. Both numbers are made to count from 0.
        return row < 1 ? null : new int[] {row - 1, col - 1};
    }
}

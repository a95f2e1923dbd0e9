package com.tf.calc.doc.util;

import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.FormulaCell;

/**
 * Where the data of a range to sort begin, after the rows (columns) that head it.
 */
public class SortHeaderUtil {

    /** @return the formulas of the range whose line the sort may move: all of them */
    public static FormulaCell[] adjustFormulas(FormulaCell[] formulas, CellRange range, boolean rows) {
        // Returns the same array it was given, not a copy.
        return formulas;
    }

    /** @return whether the first line of the range holds neither a number nor a formula */
    public static boolean isHeader(FormulaCell[] formulas, CellRange range, Sheet sheet, FormulaCell[] adjusted,
            boolean rows) {
        // With rows true, the first row is scanned across its columns; with rows false, the first
        // column is scanned down its rows.
        for (int i = rows ? range.getStartCol() : range.getStartRow(); i <= (rows ? range.getEndCol()
                : range.getEndRow()); i++) {
            int type = rows ? sheet.getCellType(range.getStartRow(), i) : sheet.getCellType(i, range.getStartCol());
            // Types 1 and 3 count as data, and one such cell means there is no header. A range
            // with no cells gives true.
            if (type == 1 || type == 3) {
                return false;
            }
        }
        return true;
    }

    /** @return the first row of the formulas, 0 when it is the first row of the range */
    public static int findFirstDataRow(CellRange range, Sheet sheet, FormulaCell[] formulas) {
        // Only the first formula is read, and its row is taken as the first. If the range starts
        // at row 4, a first formula on row 6 gives 6; one on row 4, or no formulas at all, gives
        // 0.
        int first = formulas.length == 0 ? range.getStartRow() : formulas[0].getRow();
        return first == range.getStartRow() ? 0 : first;
    }

    /** @return the first column of the formulas, 0 when it is the first column of the range */
    public static int findFirstDataColumn(CellRange range, Sheet sheet, FormulaCell[] formulas) {
        // Starts at the last column and keeps the least formula column. With range columns 2 to 8,
        // formulas at 5 and 3 give 3; a formula at 2, or no formulas, gives 0.
        int first = range.getEndCol();
        for (FormulaCell f : formulas) {
            first = Math.min(first, f.getCol());
        }
        return formulas.length == 0 || first == range.getStartCol() ? 0 : first;
    }
}

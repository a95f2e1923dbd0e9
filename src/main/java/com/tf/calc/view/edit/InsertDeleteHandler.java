package com.tf.calc.view.edit;

import com.tf.calc.doc.Sheet;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.undo.InsertDeleteEdit;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.RangeList;

/**
 * Deletes cells of a sheet, shifting the cells after them; the formulas of the sheet follow. The
 * change is one edit.
 */
public class InsertDeleteHandler {

    private static final CellRange ALL = new CellRange(0, 0, Sheet.MAX_ROWS - 1, Sheet.MAX_COLUMNS - 1);

    private final Sheet sheet;
    private final InsertDeleteEdit edit;

    public InsertDeleteHandler(CalcWindow window, Sheet sheet) {
        this(sheet, new InsertDeleteEdit(window.getBookView(), sheet));
    }

    /**
     * @param edit the edit, made before the change, that notes it
     */
    public InsertDeleteHandler(Sheet sheet, InsertDeleteEdit edit) {
        this.sheet = sheet;
        this.edit = edit;
    }

    /**
     * Deletes the whole rows of the ranges.
     */
    public void delete(RangeList rows) {
        for (int i = rows.size() - 1; i >= 0; i--) {
            sheet.shiftCells(ALL, true, rows.get(i).getStartRow(), -rows.get(i).getRowCount());
        }
        edit.end();
    }

    /**
     * Deletes the whole columns of the ranges.
     */
    public void deleteColumns(RangeList columns) {
        for (int i = columns.size() - 1; i >= 0; i--) {
            sheet.shiftCells(ALL, false, columns.get(i).getStartCol(), -columns.get(i).getColumnCount());
        }
        edit.end();
    }

    /**
     * Deletes the cells of the range, shifting the cells below up or those right of it left.
     */
    public void deleteCells(CellRange range, boolean up) {
        if (up) {
            sheet.shiftCells(range, true, range.getStartRow(), -range.getRowCount());
        } else {
            sheet.shiftCells(range, false, range.getStartCol(), -range.getColumnCount());
        }
        edit.end();
    }

    public InsertDeleteEdit getEdit() {
        return edit;
    }
}

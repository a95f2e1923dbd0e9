package com.tf.calc.view.undo;

import com.tf.calc.doc.Sheet;
import com.tf.calc.view.CalcWindow;
import com.tf.cvcalc.doc.CellSelection;
import com.tf.cvcalc.doc.Selection;

/**
 * Another name of {@link HiddenRangeUndoableEdit}, made for the window of the sheet.
 */
public class HideEdit extends HiddenRangeUndoableEdit {

    public HideEdit(CalcWindow window, Sheet sheet, Selection selection, CellSelection sheetSelection, int active) {
        // The sheet view comes from the window's book view; active is boxed as an Object.
        super(window.getBookView().getSheetView(), sheet, selection, sheetSelection, active);
    }

    /** Same as {@link #recordBefore()}. */
    public void storeBefore() {
        recordBefore();
    }

    /** Same as {@link #recordAfter()}. */
    public void storeAfter() {
        recordAfter();
    }

    /** Nothing to set: the edit repaints through the layout edit, and tells no one else. */
    public void setNotify(boolean notify) {
    }
}

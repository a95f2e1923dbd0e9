package com.tf.calc.view.undo;

import com.tf.calc.doc.Sheet;
import com.tf.calc.view.SheetView;
import com.tf.cvcalc.doc.CellSelection;
import com.tf.cvcalc.doc.Selection;

/**
 * Another name of {@link HiddenRangeUndoableEdit}.
 */
public class RowHiddenEdit extends HiddenRangeUndoableEdit {

    /**
     * The arguments pass unchanged to HiddenRangeUndoableEdit, whose rules hold here.
     */
    public RowHiddenEdit(SheetView view, Sheet sheet, Selection selection, CellSelection sheetSelection, int active) {
        super(view, sheet, selection, sheetSelection, active);
    }

    /** Same as {@link #recordBefore()}. */
    public void saveBefore() {
        recordBefore();
    }

    /** Same as {@link #recordAfter()}. */
    public void saveAfter() {
        recordAfter();
    }
}

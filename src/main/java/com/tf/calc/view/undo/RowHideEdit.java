package com.tf.calc.view.undo;

import com.tf.calc.doc.Sheet;
import com.tf.calc.view.SheetView;
import com.tf.cvcalc.doc.CellSelection;


/**
 * Another name of {@link HiddenRangeUndoableEdit}.
 */
public class RowHideEdit extends HiddenRangeUndoableEdit {

    public RowHideEdit(SheetView view, Sheet sheet, CellSelection selection, CellSelection sheetSelection, int active) {
        // Takes a CellSelection where RowHiddenEdit takes a Selection; it is passed on unchanged.
        super(view, sheet, selection, sheetSelection, active);
    }

    /**
     * Same as {@link #recordBefore()}.
     */
    public void saveBefore() {
        recordBefore();
    }

    /**
     * Same as {@link #recordAfter()}.
     */
    public void saveAfter() {
        recordAfter();
    }
}

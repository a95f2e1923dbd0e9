/*
 * Adds nothing to HideEdit.
 */
package com.tf.calc.view.undo;

import com.tf.calc.doc.Sheet;
import com.tf.calc.view.CalcWindow;
import com.tf.cvcalc.doc.CellSelection;
import com.tf.cvcalc.doc.Selection;

/**
 * Another name of {@link HideEdit}.
 */
public class CollapseEdit extends HideEdit {

    /**
     * Passes window, sheet, both selections and the active index unchanged to HideEdit, so its
     * undo and redo are HideEdit's own.
     */
    public CollapseEdit(CalcWindow window, Sheet sheet, Selection selection, CellSelection sheetSelection, int active) {
        super(window, sheet, selection, sheetSelection, active);
    }
}

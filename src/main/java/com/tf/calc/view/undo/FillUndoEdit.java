package com.tf.calc.view.undo;

import com.tf.calc.doc.CalcSheet;
import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.doc.CellRange;

/**
 * The change of the cells of a range by a fill.
 */
public class FillUndoEdit extends ColorUndoableEdit {

    public FillUndoEdit(String name, Object view, CalcSheet sheet, CellRange range) {
        super(name, view, (Sheet) sheet, range);
    }

    /**
     * Same as {@link #storeOldState()}.
     *
     * @param cells the cells of the sheet, which the edit notes itself
     */
    public void setBefore(Object cells) {
        // The argument is ignored; the cells are read from the sheet again.
        storeOldState();
    }

    /**
     * Notes the cells as the fill left them and ends the edit.
     */
    public void setAfter(Object cells) {
        storeNewState();
        // Once ended, the edit refuses further added edits.
        end();
    }
}

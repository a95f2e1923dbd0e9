package com.tf.cvcalc.view.action;

import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.doc.BaseSheet;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.Selection;

/**
 * What the commands that insert and delete cells share: the selection of the range they work on.
 */
public class InsertDeleteCellAction {

    public static final InsertDeleteCellAction INSTANCE = new InsertDeleteCellAction();

    /**
     * Selects the range on the sheet, keeping the active cell where it lies in the range; the
     * indicator, the grid, shows it.
     */
    public void selectRange(Object indicator, BaseSheet sheet, Selection sel, CellRange range) {
        // The active cell is kept only when it lies inside the range. Otherwise select(range)
        // decides it. The indicator is not used.
        if (range.contains(sel.getActiveRow(), sel.getActiveColumn())) {
            ((Sheet) sheet).select(range, sel.getActiveRow(), sel.getActiveColumn());
        } else {
            ((Sheet) sheet).select(range);
        }
    }
}

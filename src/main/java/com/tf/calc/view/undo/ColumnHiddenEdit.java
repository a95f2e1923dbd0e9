package com.tf.calc.view.undo;

import com.tf.calc.doc.Sheet;
import com.tf.calc.view.SheetView;
import com.tf.cvcalc.doc.CellSelection;
import com.tf.cvcalc.doc.Selection;

/**
 * Another name of {@link RowHiddenEdit}: the layout edit notes the columns too.
 */
public class ColumnHiddenEdit extends RowHiddenEdit {

    public ColumnHiddenEdit(SheetView view, Sheet sheet, Selection selection, CellSelection sheetSelection, int active) {
        super(view, sheet, selection, sheetSelection, active);
    }
}

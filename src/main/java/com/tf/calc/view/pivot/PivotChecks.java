package com.tf.calc.view.pivot;

import com.tf.calc.ctrl.pivot.SortTarget;
import com.tf.calc.doc.Sheet;
import com.tf.calc.doc.exception.SortException;
import com.tf.calc.view.BookView;

/**
 * Another name of {@link PivotViewUtils}.
 */
public class PivotChecks {

    public static boolean canInsert(BookView view, Sheet sheet, int row, int col) {
        // True only when no pivot table of the sheet takes the cell.
        return PivotViewUtils.canEditCell(view, sheet, row, col);
    }

    /**
     * Tells that the sort of the pivot table failed.
     */
    public static void handleSortError(BookView view, SortTarget target, SortException e) {
        // Every sort failure shows the same message, whatever the exception says.
        PivotMessages.showCannotSortMessage();
    }
}

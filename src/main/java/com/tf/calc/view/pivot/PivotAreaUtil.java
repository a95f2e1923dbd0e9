package com.tf.calc.view.pivot;

import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.doc.CellRange;

/**
 * Another name of {@link PivotTableChecker}.
 */
public class PivotAreaUtil {

    public static boolean isEditable(CellRange range, Sheet sheet) {
        // False, after a message, when the range meets any pivot table of the sheet.
        return PivotTableChecker.checkRange(range, sheet);
    }

    public static java.util.List<?> findItems(com.tf.calc.doc.pivot.PivotTable table, com.tf.calc.view.PivotHitInfo info,
            int row, int col) {
        // hitTest takes the column before the row, so the order flips here.
        return PivotHitTester.hitTest(table, info, col, row);
    }

    /**
     * Does nothing: the info reads the states of the items from the table's layout.
     */
    public static void updateItemStates(com.tf.calc.doc.pivot.PivotTable table, Object fields,
            com.tf.calc.view.PivotHitInfo info, java.util.List<?> items) {
    }
}

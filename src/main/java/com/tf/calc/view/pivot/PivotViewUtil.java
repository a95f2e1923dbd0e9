/*
 * Forwarders over PivotViewUtils and PivotHitTester. findDataFieldIndex and getDataFieldIndex give
 * the same index, the four name methods all return getBaseFieldName of the name, and
 * handleException shows the error.
 */
package com.tf.calc.view.pivot;

import com.tf.calc.doc.pivot.PivotTable;

/**
 * Another name of {@link PivotViewUtils}.
 */
public class PivotViewUtil {

    public static int findDataFieldIndex(PivotTable table, Object layout, int area, int row, int col) {
        return PivotViewUtils.findDataFieldIndex(table, layout, area, row, col);
    }

    public static int getDataFieldIndex(PivotTable table, Object layout, int area, int row, int col) {
        return PivotViewUtils.findDataFieldIndex(table, layout, area, row, col);
    }

    public static String getSourceFieldName(String name) {
        return PivotViewUtils.getBaseFieldName(name);
    }

    public static String getSourceName(String name) {
        return PivotViewUtils.getBaseFieldName(name);
    }

    public static String getBaseName(String name) {
        return PivotViewUtils.getBaseFieldName(name);
    }

    public static String getDisplayName(String name) {
        return PivotViewUtils.getBaseFieldName(name);
    }

    public static void refresh(com.tf.calc.view.BookView view) {
        PivotViewUtils.refresh(view);
    }

    public static java.util.List<?> findArea(PivotTable table, com.tf.calc.view.PivotHitInfo info, int row, int col) {
        // hitTest takes the column before the row, so the two are swapped here; it fills the info
        // when the table takes the cell and returns the table's data fields.
        return PivotHitTester.hitTest(table, info, col, row);
    }

    public static void handleException(com.tf.calc.view.CalcBookView view,
            com.tf.calc.ctrl.pivot.PivotController controller, Exception e) {
        // The CalcBookView is cast to BookView for showError.
        PivotViewUtils.showError((com.tf.calc.view.BookView) view, controller, e);
    }
}

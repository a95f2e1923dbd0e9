/*
 * Two forwarders: findDataFieldIndex passes the table, layout, area, row and column to
 * PivotViewUtils, and refresh passes the view.
 */
package com.tf.calc.view.pivot;

import com.tf.calc.doc.pivot.PivotTable;

/**
 * Another name of {@link PivotViewUtils}.
 */
public class PivotViewHelper {

    public static int findDataFieldIndex(PivotTable table, Object layout, int area, int row, int col) {
        return PivotViewUtils.findDataFieldIndex(table, layout, area, row, col);
    }

    public static void refresh(com.tf.calc.view.BookView view) {
        PivotViewUtils.refresh(view);
    }
}

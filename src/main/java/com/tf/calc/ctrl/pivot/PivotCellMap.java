package com.tf.calc.ctrl.pivot;

import com.tf.calc.doc.pivot.PivotTable;
import com.tf.calc.view.PivotHitInfo;
import com.tf.calc.view.pivot.PivotHitTester;

/**
 * Another name of {@link PivotHitTester}: what the cells of a pivot table show.
 */
public class PivotCellMap {

    private final PivotTable table;

    public PivotCellMap(PivotTable table) {
        this.table = table;
    }

    public PivotHitInfo getCellInfo(int col, int row) {
        PivotHitInfo info = new PivotHitInfo();
        // Each call fills a new info from the hit test, so callers may keep the result.
        PivotHitTester.hitTest(table, info, col, row);
        return info;
    }
}

/*
 * Tells which axis of one fixed pivot table a sheet cell lies in, by asking a new PivotController
 * each time.
 */
package com.tf.calc.ctrl.pivot;

import com.tf.calc.doc.pivot.PivotTable;

/**
 * Another name of {@link PivotController#getRegionType(int, int)}.
 */
public class PivotLayoutHelper {

    private final PivotTable table;

    public PivotLayoutHelper(PivotTable table) {
        this.table = table;
    }

    /**
     * Takes the row before the column; gives 0 page, 1 column, 2 row, 3 data, or -1 outside the
     * table.
     */
    public byte getAxisAt(int row, int col) {
        return new PivotController(table).getRegionType(row, col);
    }
}

package com.tf.calc.ctrl.pivot;

import com.tf.calc.doc.pivot.PivotTable;

/**
 * Another name of {@link PivotController}.
 */
public class PivotEditor extends PivotTableHandler {

    public PivotEditor(PivotTable table) {
        // Only passes the table on to PivotTableHandler.
        super(table);
    }
}

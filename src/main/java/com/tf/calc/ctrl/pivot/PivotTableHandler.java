package com.tf.calc.ctrl.pivot;

import com.tf.calc.doc.pivot.PivotTable;

/**
 * Another name of {@link PivotController}.
 */
public class PivotTableHandler extends PivotTableController {

    /**
     * Works on the table exactly as PivotTableController does.
     */
    public PivotTableHandler(PivotTable table) {
        super(table);
    }
}

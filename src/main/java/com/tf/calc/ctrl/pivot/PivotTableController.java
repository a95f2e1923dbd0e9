package com.tf.calc.ctrl.pivot;

import com.tf.calc.doc.pivot.PivotTable;

/**
 * Another name of {@link PivotController}.
 */
public class PivotTableController extends PivotController {

    /**
     * Builds the controller on the given table and adds nothing to it.
     */
    public PivotTableController(PivotTable table) {
        super(table);
    }
}

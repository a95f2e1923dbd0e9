package com.tf.calc.ctrl.pivot;

import com.tf.calc.doc.pivot.PivotTable;

/**
 * Another name of {@link PivotController}.
 */
public class PivotGrid extends PivotControl {

    public PivotGrid(PivotTable table) {
        // Only passes the table on to PivotControl.
        super(table);
    }
}

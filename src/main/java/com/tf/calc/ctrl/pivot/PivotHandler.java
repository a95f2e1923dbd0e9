package com.tf.calc.ctrl.pivot;

import com.tf.calc.doc.pivot.PivotTable;

/**
 * Another name of {@link PivotController}.
 */
public class PivotHandler extends PivotGrid {

    public PivotHandler(PivotTable table) {
        // Only passes the table on to PivotGrid.
        super(table);
    }
}

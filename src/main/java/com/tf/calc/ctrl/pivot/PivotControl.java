package com.tf.calc.ctrl.pivot;

import com.tf.calc.doc.pivot.PivotTable;

/**
 * Another name of {@link PivotController}.
 */
public class PivotControl extends PivotEditor {

    public PivotControl(PivotTable table) {
        // Only passes the table on to PivotEditor.
        super(table);
    }
}

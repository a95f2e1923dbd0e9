package com.tf.calc.view.dlg;

import com.tf.calc.doc.pivot.PivotTable;

/**
 * Another name of {@link PivotSortAndTop10Dialog}, for the field at that place of the axis.
 */
public class PivotTop10Dialog extends PivotSortAndTop10Dialog {

    public PivotTop10Dialog(com.tf.cvcalc.view.WindowController owner, PivotTable table, int fieldIndex, byte axis) {
        // fieldIndex and axis are passed on as field and axis.
        super(owner, table, fieldIndex, axis);
    }
}

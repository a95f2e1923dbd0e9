/*
 * Passes owner, table, field and axis unchanged to the pivot sort and top-10 dialog.
 */
package com.tf.calc.view.dlg;

import com.tf.calc.doc.pivot.PivotTable;

/**
 * Another name of {@link PivotSortAndTop10Dialog}.
 */
public class Top10Dialog extends PivotSortAndTop10Dialog {

    public Top10Dialog(Object owner, PivotTable table, int field, int axis) {
        super(owner, table, field, axis);
    }
}

/*
 * A subclass of PivotSortAndTop10Dialog that passes owner, table, field and axis straight through.
 */
package com.tf.calc.view.dlg;

import com.tf.calc.doc.pivot.PivotTable;

/**
 * Another name of {@link PivotSortAndTop10Dialog}.
 */
public class PivotFieldSortDialog extends PivotSortAndTop10Dialog {

    public PivotFieldSortDialog(Object owner, PivotTable table, int field, int axis) {
        super(owner, table, field, axis);
    }
}

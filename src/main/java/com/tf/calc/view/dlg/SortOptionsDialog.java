/*
 * Opens the pivot sort and top-10 dialog, passing owner, table, field and axis through unchanged.
 */
package com.tf.calc.view.dlg;

import com.tf.calc.doc.pivot.PivotTable;

/**
 * Another name of {@link PivotSortAndTop10Dialog}.
 */
public class SortOptionsDialog extends PivotSortAndTop10Dialog {

    public SortOptionsDialog(Object owner, PivotTable table, int field, int axis) {
        super(owner, table, field, axis);
    }
}

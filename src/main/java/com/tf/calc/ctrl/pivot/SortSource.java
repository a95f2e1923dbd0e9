package com.tf.calc.ctrl.pivot;

import com.tf.calc.doc.pivot.PivotTable;

/**
 * Another name of {@link PivotHandle}: the pivot table that a field drop-down works on.
 */
public interface SortSource extends PivotHandle {

    /**
     * The pivot table behind this handle.
     */
    PivotTable getModel();
}

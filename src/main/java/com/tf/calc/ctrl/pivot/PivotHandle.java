package com.tf.calc.ctrl.pivot;

import com.tf.calc.doc.exception.PivotException;
import com.tf.calc.doc.pivot.PivotTable;

/**
 * The pivot table a window works on, as {@link PivotController} handles it.
 */
public interface PivotHandle {

    /**
     * The table that the sort methods below change.
     */
    PivotTable getPivotTable();

    /** Sorts the data fields: sort 1 ascending, 2 descending. */
    void sortDataFields(byte sort) throws PivotException;

    /** Sorts the items of the field of the area (1 columns, 2 rows) by the parameters. */
    void sortField(byte area, int fieldIndex, PivotParameters parameters) throws PivotException;
}

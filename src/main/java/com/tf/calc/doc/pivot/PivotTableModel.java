package com.tf.calc.doc.pivot;

/**
 * The fields of a pivot table on its axes, as {@link PivotTable} holds them.
 */
public interface PivotTableModel {

    ColumnFieldSet getColumnFields();

    /**
     * PivotTable returns its PivotRowAxis, which is a RowFieldSet.
     */
    RowFieldSet getRowFields();
}

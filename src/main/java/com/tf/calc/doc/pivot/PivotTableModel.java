package com.tf.calc.doc.pivot;

/**
 * The fields of a pivot table. The shape that the sorts call; the pivot tables (issue 19) give it its work.
 */
public interface PivotTableModel {

    ColumnFieldSet getColumnFields();

    RowFieldSet getRowFields();
}

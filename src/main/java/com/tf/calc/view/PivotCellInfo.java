package com.tf.calc.view;

/**
 * What a cell of a pivot table holds: its area (0 page, 1 columns, 2 rows, 3 data, -1 none), the
 * field and the items. The shape that the sorts call; the pivot tables (issue 19) give it its work.
 */
public interface PivotCellInfo {

    int getArea();

    int getItemCount();

    int getFieldIndex();

    int getDataFieldIndex();
}

package com.tf.calc.doc.pivot;

import java.util.List;

/**
 * An axis (rows, columns, page) of a pivot table, with its items. The shape that the sorts call; the pivot tables (issue 19) give it its work.
 */
public interface PivotAxis {

    List<PivotAxisItem> getItems();

    Integer indexOfField(int fieldIndex);

    int getDataType();
}

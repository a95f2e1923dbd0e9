package com.tf.calc.doc.pivot;

/**
 * The fields of an axis of a pivot table, -2 standing for the data field. The shape that the sorts call; the pivot tables (issue 19) give it its work.
 */
public interface ColumnFieldSet {

    int size();

    int getFieldIndex(int index);
}

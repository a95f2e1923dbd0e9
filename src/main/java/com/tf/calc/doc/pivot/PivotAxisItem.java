package com.tf.calc.doc.pivot;

/**
 * An item of an axis of a pivot table. The shape that the sorts call; the pivot tables (issue 19) give it its work.
 */
public interface PivotAxisItem {

    boolean isGrandTotal();

    boolean isFieldItem();

    boolean isTotal();

    boolean isFilter();

    int getFieldIndex();
}

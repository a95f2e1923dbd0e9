package com.tf.calc.doc.pivot;

/**
 * An item laid out on an axis of a pivot table, as the sorts ask for it.
 */
public interface PivotAxisItem {

    /**
     * PivotAxis.getItems yields none of these, so its sorts see no items.
     */
    boolean isGrandTotal();

    boolean isFieldItem();

    boolean isTotal();

    boolean isFilter();

    int getFieldIndex();
}

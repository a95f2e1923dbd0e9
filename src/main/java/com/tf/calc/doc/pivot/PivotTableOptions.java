package com.tf.calc.doc.pivot;

/**
 * The option of a pivot table that shows all items of its fields.
 */
public interface PivotTableOptions {

    /**
     * PivotTable passes this on to setAlwaysDisplayItems.
     */
    void setDisplayAllItems(boolean all);
}

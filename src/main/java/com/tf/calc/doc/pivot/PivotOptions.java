package com.tf.calc.doc.pivot;

/**
 * The grand total options of a pivot table.
 */
public interface PivotOptions {

    /**
     * Each call shows or hides one grand total without touching the other.
     */
    void setColumnGrandTotal(boolean shown);

    void setRowGrandTotal(boolean shown);
}

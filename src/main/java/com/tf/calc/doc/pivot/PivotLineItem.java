package com.tf.calc.doc.pivot;

/**
 * Another name of {@link PivotRow}.
 */
public class PivotLineItem extends PivotRow {

    public PivotLineItem(int[] items, byte type, int shared) {
        // Passes the items, kind and shared count to PivotRow unchanged.
        super(items, type, shared);
    }
}

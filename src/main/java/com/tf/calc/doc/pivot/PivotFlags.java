package com.tf.calc.doc.pivot;

/**
 * The flags of a pivot field: a bit for each kind of subtotal that it shows.
 */
public class PivotFlags {

    /**
     * @return the bit of the kind of subtotal (1, the default one)
     */
    public static int getFlag(byte subtotalType) {
        // Type 1 gives 1, type 2 gives 2, type 3 gives 4.
        return 1 << (subtotalType - 1);
    }
}

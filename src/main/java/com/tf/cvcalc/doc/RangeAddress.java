package com.tf.cvcalc.doc;

/**
 * A range seen as an address that can be copied.
 */
public interface RangeAddress {

    /**
     * Implementations may narrow the return type, as RangeList.copy does.
     */
    RangeAddress copy();
}

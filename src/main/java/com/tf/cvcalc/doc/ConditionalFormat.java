package com.tf.cvcalc.doc;

/**
 * Another name of {@link ConditionalFormatRule}.
 */
public interface ConditionalFormat {

    /**
     * A copy keeps every value of the rule, its range index too.
     */
    ConditionalFormat copy();

    void setRangeIndex(int rangeIndex);
}

package com.tf.cvcalc.doc;

/**
 * Another name of {@link BaseSheet}.
 */
public interface Worksheet extends BaseSheet {

    /**
     * Gives the selection of the sheet as a RangeSelection.
     */
    RangeSelection getSelection();
}

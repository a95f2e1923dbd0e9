package com.tf.cvcalc.doc;

/**
 * What guards the outline of a sheet, its grouped rows and columns, from being changed.
 */
public interface OutlineProtection {

    /**
     * True while the grouped rows and columns may not be changed.
     */
    boolean isProtected();
}

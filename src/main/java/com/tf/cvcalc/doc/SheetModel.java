package com.tf.cvcalc.doc;

/**
 * A sheet as the alignment commands see it.
 */
public interface SheetModel {

    boolean isGroupSelected();
}

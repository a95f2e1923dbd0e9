package com.tf.cvcalc.doc;

/**
 * A selection seen through its active cell.
 */
public interface Selection {

    int getActiveRow();

    int getActiveColumn();
}

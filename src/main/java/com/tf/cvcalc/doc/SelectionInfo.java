package com.tf.cvcalc.doc;

/**
 * The active cell of a selection.
 */
public interface SelectionInfo {

    /**
     * Same meaning as the active row and column of Selection.
     */
    int getActiveRow();

    int getActiveColumn();
}

package com.tf.cvcalc.view;

/**
 * Moves the active cell after Shift+Enter.
 */
public interface SelectionManipulator {

    /** Moves the active cell up. */
    void moveUp();

    /** Moves the active cell to the previous cell of the selected range. */
    void moveUpWithinSelection();
}

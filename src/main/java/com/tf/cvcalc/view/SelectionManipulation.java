package com.tf.cvcalc.view;

/**
 * Moves the active cell after Enter and Tab.
 */
public interface SelectionManipulation {

    /** Moves the active cell to the next cell after Enter. */
    void moveNext();

    /** Moves the active cell to the next cell of the selected range after Enter. */
    void moveInSelection();

    /** Moves the active cell to the next cell after Tab. */
    void moveActiveCell();

    /** Moves the active cell to the next cell of the selected range after Tab. */
    void moveWithinSelection();
}

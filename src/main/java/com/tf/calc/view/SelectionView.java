package com.tf.calc.view;

/**
 * The grid as it is being selected with the mouse.
 */
public interface SelectionView {

    /**
     * True from the press to the release of a mouse selection.
     */
    boolean isSelecting();
}

package com.tf.cvcalc.doc;

import com.tf.drawing.DrawingShape;

/**
 * A note at a cell, shown in a box on the sheet's drawing layer.
 */
public interface Note {

    /**
     * @return the box of the note, or null when it has none
     */
    DrawingShape getShape();

    /**
     * Shows the note when true and hides it when false.
     */
    void setVisible(boolean visible);
}

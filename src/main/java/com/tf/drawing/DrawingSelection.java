package com.tf.drawing;

/**
 * The selected shapes of a drawing layer.
 */
public interface DrawingSelection {

    int getCount();

    /**
     * The index runs from 0 to getCount() minus one.
     */
    DrawingShape getShape(int index);
}

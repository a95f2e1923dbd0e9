package com.tf.drawing.handler;

import com.tf.drawing.DrawingShape;

/**
 * The handler of a shape whose text is being edited.
 */
public interface EditingHandler extends MouseHandler {

    /**
     * @return the shape being edited, or null
     */
    DrawingShape getEditingShape();
}

package com.tf.drawing;

/**
 * Shapes by their index.
 */
public interface IDrawingElementCollection {

    /**
     * The index starts at 0. ShapeSelection answers from its own copy.
     */
    DrawingShape get(int index);
}

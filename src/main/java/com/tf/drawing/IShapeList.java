package com.tf.drawing;

/**
 * Several shapes selected together.
 */
public interface IShapeList {

    int getShapeCount();

    DrawingShape getShape(int index);
}

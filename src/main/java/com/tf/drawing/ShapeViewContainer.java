package com.tf.drawing;

/**
 * Another name of {@link DrawingContainer}.
 */
public interface ShapeViewContainer extends DrawingContainer {
}

package com.tf.drawing;

/**
 * Another name of {@link DrawingContainer}.
 */
public interface DrawingController extends DrawingContainer {
}

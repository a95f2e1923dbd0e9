package com.tf.drawing.handler;

/**
 * The handler of a drawing tool that creates a shape.
 */
public interface CreationHandler extends DrawingHandler {
}

package com.tf.drawing.handler;

/**
 * The handler of selected shapes.
 */
public interface SelectionHandler extends MouseHandler {
}

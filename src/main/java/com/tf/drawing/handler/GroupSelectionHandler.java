package com.tf.drawing.handler;

/**
 * The handler of selected shapes of a group.
 */
public interface GroupSelectionHandler extends MouseHandler {
}

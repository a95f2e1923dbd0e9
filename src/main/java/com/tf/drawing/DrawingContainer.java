package com.tf.drawing;

/**
 * What shows the shapes of the active sheet, each through its view.
 */
public interface DrawingContainer {

    /**
     * The view that shows the given shape of the active sheet.
     */
    com.tf.cvcalc.view.ShapeView getShapeView(DrawingShape shape);
}

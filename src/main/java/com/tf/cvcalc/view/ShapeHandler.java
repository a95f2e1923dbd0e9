package com.tf.cvcalc.view;

import com.tf.drawing.DrawingShape;

/**
 * Finds the views of the shapes of a sheet.
 */
public interface ShapeHandler {

    /**
     * Gives the view that draws this shape on the sheet.
     */
    ShapeView getShapeView(DrawingShape shape);

    void repaint();
}

package com.tf.cvcalc.view;

import com.tf.drawing.DrawingShape;

/**
 * The grid of a sheet as the drawing layer sees it.
 */
public interface SheetViewPane {

    /**
     * The view that draws the shape on this grid.
     */
    ShapeView getShapeView(DrawingShape shape);
}

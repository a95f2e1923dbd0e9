package com.tf.drawing;

/**
 * Several shapes selected together.
 */
public interface IShapeList {

    int getShapeCount();

    DrawingShape getShape(int index);

    ShapeSelection getShapes();

    DrawingShape getFirstShape();

    /**
     * Counts the selection, not all shapes, unlike getCount.
     */
    int getSelectedCount();

    int getSelectedShapeCount();

    ShapeSelection getSelectedShapes();

    ShapeSelection getSelection();

    /**
     * ShapeList also drops the shape from the selection.
     */
    boolean remove(Object shape);

    /**
     * Same as {@link #getShapeCount()}.
     */
    default int getCount() {
        return getShapeCount();
    }

    /**
     * Same as {@link #getFirstShape()}.
     */
    default DrawingShape getFirst() {
        return getFirstShape();
    }

    /**
     * Same as {@link #getSelectedCount()}.
     */
    default int getSelectionCount() {
        return getSelectedCount();
    }
}

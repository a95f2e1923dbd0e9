package com.tf.drawing;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Shapes taken together, such as the selected shapes of a sheet.
 */
public class ShapeSelection implements IDrawingElementCollection, DrawingSelection, Iterable<DrawingShape> {

    private final List<DrawingShape> shapes;

    public ShapeSelection(List<DrawingShape> shapes) {
        // Copied, so the selection keeps its shapes even if the source list changes.
        this.shapes = new ArrayList<DrawingShape>(shapes);
    }

    public int getShapeCount() {
        return shapes.size();
    }

    /**
     * Same as {@link #getShapeCount()}.
     */
    public int getCount() {
        return getShapeCount();
    }

    public DrawingShape getShape(int index) {
        // Throws IndexOutOfBoundsException outside 0 to count minus one.
        return shapes.get(index);
    }

    /**
     * Same as {@link #getShape(int)}.
     */
    public DrawingShape get(int index) {
        return getShape(index);
    }

    public Iterator<DrawingShape> iterator() {
        return shapes.iterator();
    }
}

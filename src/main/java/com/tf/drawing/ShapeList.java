package com.tf.drawing;

import java.util.ArrayList;
import java.util.List;

/**
 * The shapes of a sheet's drawing layer, in drawing order, and those of them (or of the comment
 * boxes) that are selected.
 */
public class ShapeList extends ArrayList<DrawingShape> implements IShapeList {

    /**
     * Never checked against this list, so it can hold shapes kept elsewhere.
     */
    private final List<DrawingShape> selected = new ArrayList<DrawingShape>();

    public int getShapeCount() {
        return size();
    }

    public DrawingShape getShape(int index) {
        return get(index);
    }

    /**
     * @return all the shapes
     */
    public ShapeSelection getShapes() {
        // Returns a copy, so later adds and removes do not change it.
        return new ShapeSelection(this);
    }

    /**
     * @return the first shape, or null
     */
    public DrawingShape getFirstShape() {
        return isEmpty() ? null : get(0);
    }

    public int getSelectedCount() {
        return selected.size();
    }

    /**
     * Same as {@link #getSelectedCount()}.
     */
    public int getSelectedShapeCount() {
        return getSelectedCount();
    }

    public ShapeSelection getSelectedShapes() {
        return new ShapeSelection(selected);
    }

    /**
     * Same as {@link #getSelectedShapes()}.
     */
    public ShapeSelection getSelection() {
        return getSelectedShapes();
    }

    /**
     * Selects the shape alone, or none for null.
     */
    public void select(DrawingShape shape) {
        selected.clear();
        if (shape != null) {
            selected.add(shape);
        }
    }

    /**
     * Selects the shapes, or none.
     */
    public void setSelection(List<DrawingShape> shapes) {
        selected.clear();
        // Copies the given list, so later changes to it leave the selection alone. Duplicates are
        // kept.
        selected.addAll(shapes);
    }

    /**
     * Selects every shape.
     */
    public void selectAll() {
        // Takes the shapes present now, and shapes added later are not selected.
        setSelection(this);
    }

    /**
     * @return this list, the shapes in drawing order
     */
    public List<DrawingShape> getChildren() {
        return this;
    }

    @Override
    public boolean remove(Object shape) {
        // Dropped from the selection first, so a removed shape never stays selected.
        selected.remove(shape);
        return super.remove(shape);
    }
}

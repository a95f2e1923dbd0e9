package com.tf.cvcalc.view.edit;

import java.util.List;

import com.tf.drawing.DrawingShape;

/**
 * The shapes that a shape command took off the sheet.
 */
public class ShapeEditResult {

    private final List<DrawingShape> removed;

    public ShapeEditResult(List<DrawingShape> removed) {
        // Keeps the list it is given rather than a copy, so callers share it.
        this.removed = removed;
    }

    public List<DrawingShape> getRemovedShapes() {
        return removed;
    }
}

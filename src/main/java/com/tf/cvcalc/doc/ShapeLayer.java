package com.tf.cvcalc.doc;

import com.tf.drawing.ShapeList;

/**
 * The drawing layer of a sheet: its shapes, and the book that is told when they change.
 */
public interface ShapeLayer extends BaseSheet {

    ShapeList getShapeList();

    /**
     * The book that is told when the shapes change.
     */
    com.tf.calc.doc.Book getLayerListener();
}

package com.tf.cvcalc.doc;

/**
 * The owner of the shapes that a pivot table draws.
 */
public interface PivotShapeData {
}

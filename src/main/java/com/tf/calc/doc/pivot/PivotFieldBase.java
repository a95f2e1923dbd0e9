package com.tf.calc.doc.pivot;

/**
 * Another name of {@link PivotField}.
 */
public interface PivotFieldBase {
}

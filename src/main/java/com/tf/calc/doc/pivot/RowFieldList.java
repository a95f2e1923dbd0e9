package com.tf.calc.doc.pivot;

/**
 * Another name of {@link AxisFieldList}.
 */
public interface RowFieldList extends AxisFieldList {
}

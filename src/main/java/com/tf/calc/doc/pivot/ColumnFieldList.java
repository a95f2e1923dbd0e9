package com.tf.calc.doc.pivot;

/**
 * Another name of {@link AxisFieldList}.
 */
public interface ColumnFieldList extends AxisFieldList {
}

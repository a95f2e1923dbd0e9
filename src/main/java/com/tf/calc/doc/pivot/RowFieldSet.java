package com.tf.calc.doc.pivot;

/**
 * Another name of {@link ColumnFieldSet}.
 */
public interface RowFieldSet extends ColumnFieldSet {
}

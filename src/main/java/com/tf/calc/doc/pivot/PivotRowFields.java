package com.tf.calc.doc.pivot;

/**
 * Another name of {@link PivotAxisFields}.
 */
public interface PivotRowFields extends PivotAxisFields {
}

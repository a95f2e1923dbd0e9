package com.tf.cvcalc.doc;

/**
 * Another name of {@link CVBook}.
 */
public interface AbstractBook extends CVBook {
}

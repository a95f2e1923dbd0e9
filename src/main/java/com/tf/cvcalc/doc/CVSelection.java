package com.tf.cvcalc.doc;

/**
 * Another name of {@link Selection}.
 */
public interface CVSelection extends Selection {
}

package com.tf.cvcalc.doc;

/**
 * What writes a book through the export filters.
 */
public interface FilterInfo {
}

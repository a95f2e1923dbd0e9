package com.tf.calc.doc.pivot;

/**
 * Another name of {@link PivotCache}: the data that a refresh of the cache read.
 */
public interface PivotCacheData {
}

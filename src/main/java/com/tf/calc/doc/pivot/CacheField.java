package com.tf.calc.doc.pivot;

/**
 * A field of a pivot cache, see {@link SharedItemsField}.
 */
public interface CacheField {

    /**
     * PivotCache names a field by its header cell, or "Column" and its place when that is blank.
     */
    String getName();
}

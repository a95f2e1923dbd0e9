package com.tf.calc.doc.pivot;

/**
 * The ids of the fields of a pivot table by their index.
 */
public interface PivotFieldMap {

    /**
     * PivotAxis answers with the cache field index at that place on the axis.
     */
    Integer getFieldId(int fieldIndex);

    /**
     * Same as {@link #getFieldId(int)}.
     */
    default Integer getAreaType(int fieldIndex) {
        return getFieldId(fieldIndex);
    }
}

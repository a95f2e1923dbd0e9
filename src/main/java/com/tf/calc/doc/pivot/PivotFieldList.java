package com.tf.calc.doc.pivot;

/**
 * Another name of {@link AxisFieldList}.
 */
public interface PivotFieldList {

    /**
     * PivotAxis takes this from ArrayList.
     */
    int size();

    Integer getFieldIndex(int position);
}

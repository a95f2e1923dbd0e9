package com.tf.calc.doc.pivot;

/**
 * Another name of {@link AxisFieldList}, which also tells its size.
 */
public interface ColumnFieldSet extends AxisFieldList {

    /**
     * PivotColumnAxis takes this from ArrayList, so it equals getFieldCount.
     */
    int size();
}

package com.tf.calc.doc.pivot;

/**
 * Another name of {@link PivotDataFieldList}.
 */
public interface PivotDataFields {

    /**
     * PivotDataFieldList gives its size here.
     */
    int getCount();
}

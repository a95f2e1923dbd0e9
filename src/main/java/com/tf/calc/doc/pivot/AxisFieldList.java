package com.tf.calc.doc.pivot;

import java.util.List;

/**
 * The fields of an axis of a pivot table, as {@link PivotAxis} holds them.
 */
public interface AxisFieldList {

    int getFieldCount();

    Integer getFieldIndex(int position);

    /**
     * PivotAxis returns -1 here when the axis holds no field.
     */
    int getLastFieldIndex();

    List<PivotField> getFields();
}

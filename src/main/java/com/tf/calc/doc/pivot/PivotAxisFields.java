package com.tf.calc.doc.pivot;

import java.util.List;

/**
 * The fields of a row or column axis of a pivot table, as {@link PivotAxis} holds them.
 */
public interface PivotAxisFields extends PivotFieldMap {

    Integer getFieldIndex(int position);

    List<PivotLineItem> getLineItems();

    /**
     * PivotAxis answers with its field count, so data fields come after every field.
     */
    int getDataFieldPosition();
}

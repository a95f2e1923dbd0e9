package com.tf.calc.doc.pivot;

/**
 * Another name of {@link PivotAxis}.
 */
public class PivotColumnAxis extends PivotAxis implements PivotColumnFields, ColumnFieldList, ColumnFieldSet {

    public PivotColumnAxis(PivotTable table) {
        // Same as PivotAxis; getLineItems gives it the column lines unless it is the table's row
        // axis.
        super(table);
    }
}

package com.tf.calc.doc.pivot;

/**
 * Another name of {@link PivotAxis}.
 */
public class PivotRowAxis extends PivotAxis implements PivotRowFields, RowFieldList, RowFieldSet {

    public PivotRowAxis(PivotTable table) {
        // All behaviour comes from PivotAxis; the interfaces add only names.
        super(table);
    }
}

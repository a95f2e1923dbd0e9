package com.tf.calc.doc.pivot;

/**
 * The pivot tables of a sheet, which tell their listeners of each undoable change.
 */
public class PivotTableList extends PivotChangeHolder {

    /**
     * @return the number of pivot tables the list keeps: none, the sheets keep their pivot tables
     *         as the ranges they cover
     */
    public int getCount() {
        return 0;
    }

    /** @return the pivot table at the cell: none, the list keeps none */
    public PivotTable getPivotTableAt(int row, int col) {
        return null;
    }

    /** @return whether a pivot table of the list meets the range: none, the list keeps none */
    public boolean isPivotRange(com.tf.cvcalc.doc.CellRange range) {
        return getCount() > 0;
    }

    /** Same as {@link #isPivotRange(com.tf.cvcalc.doc.CellRange)}. */
    public boolean containsRange(com.tf.cvcalc.doc.CellRange range) {
        return isPivotRange(range);
    }

    /**
     * @return whether a pivot table of the sheet lays out fields in rows
     */
    public boolean hasRowLayout(com.tf.calc.doc.Sheet sheet) {
        return !sheet.getPivotRanges().isEmpty();
    }

    /**
     * @return whether a pivot table of the sheet lays out fields in columns
     */
    public boolean hasColumnLayout(com.tf.calc.doc.Sheet sheet) {
        return !sheet.getPivotRanges().isEmpty();
    }
}

package com.tf.cvcalc.doc;

/**
 * Another name of {@link com.tf.calc.doc.Outline}: the groups whose detail shows.
 */
public interface OutlineModel {

    /**
     * True asks about row groups, false about column groups.
     */
    boolean hasGroups(boolean rows);

    RangeSelection getRowGroupsWithBelowSummary(Object sheet, CellRange range);

    RangeSelection getRowGroupsWithAboveSummary(Object sheet, CellRange range);

    RangeSelection getColumnGroupsWithRightSummary(Object sheet, CellRange range);

    RangeSelection getColumnGroupsWithLeftSummary(Object sheet, CellRange range);
}

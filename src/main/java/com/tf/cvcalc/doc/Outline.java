package com.tf.cvcalc.doc;

/**
 * Another name of {@link com.tf.calc.doc.Outline}: the groups whose detail hides.
 */
public interface Outline {

    /**
     * True asks about row groups, false about column groups.
     */
    boolean hasGroups(boolean rows);

    void collectRowDetail(RangeSelection out, Object sheet, int first, int last);

    void collectRowDetailReversed(RangeSelection out, Object sheet, int first, int last);

    void collectColumnDetail(RangeSelection out, Object sheet, int first, int last);

    void collectColumnDetailReversed(RangeSelection out, Object sheet, int first, int last);
}

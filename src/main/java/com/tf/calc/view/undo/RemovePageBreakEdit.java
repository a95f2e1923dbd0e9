package com.tf.calc.view.undo;

import com.tf.calc.doc.CalcSheet;
import com.tf.cvcalc.doc.PageBreaks;
import com.tf.cvcalc.doc.RangeList;

/**
 * The removing of page breaks of a sheet: {@link PageBreakEdit} of the print area, the number of
 * the first page and the page breaks.
 */
public class RemovePageBreakEdit extends PageBreakEdit {

    public RemovePageBreakEdit(Object view, CalcSheet sheet, RangeList oldAreas, int oldFirstPage,
            PageBreaks oldColumnBreaks, PageBreaks oldRowBreaks, RangeList newAreas, int newFirstPage,
            PageBreaks newColumnBreaks, PageBreaks newRowBreaks) {
        // The page setup value kept is the first page number. The breaks are PageBreaks, so apply
        // sets breaks rather than dimensions.
        super(view, sheet, FIRST_PAGE, oldAreas, oldFirstPage, oldColumnBreaks, oldRowBreaks, newAreas, newFirstPage,
                newColumnBreaks, newRowBreaks);
    }
}

package com.tf.calc.view.undo;

import com.tf.calc.doc.CalcSheet;
import com.tf.cvcalc.doc.PageBreakInfo;
import com.tf.cvcalc.doc.SheetRegion;

/**
 * The clearing of all page breaks of a sheet: {@link PageBreakEdit} of the print area, the scale
 * and the page breaks.
 */
public class ResetPageBreaksEdit extends PageBreakEdit {

    public ResetPageBreaksEdit(Object view, CalcSheet sheet, SheetRegion oldAreas, int oldScale,
            PageBreakInfo oldColumnBreaks, PageBreakInfo oldRowBreaks, SheetRegion newAreas, int newScale,
            PageBreakInfo newColumnBreaks, PageBreakInfo newRowBreaks) {
        // The page setup value kept is the scale. The SheetRegion arguments pass straight on where
        // RangeLists are taken.
        super(view, sheet, SCALE, oldAreas, oldScale, oldColumnBreaks, oldRowBreaks, newAreas, newScale,
                newColumnBreaks, newRowBreaks);
    }
}

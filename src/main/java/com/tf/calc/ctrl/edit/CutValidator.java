package com.tf.calc.ctrl.edit;

import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.ctrl.edit.CopyTypeResolver;
import com.tf.cvcalc.ctrl.edit.EditResult;
import com.tf.cvcalc.doc.CellRange;

/**
 * Tells whether a selection can be cut.
 */
public class CutValidator {

    /**
     * @return the number of cells to cut, {@link EditResult#PARTIAL_MERGE} when a range holds a
     *         part of a merged area, or 0 when the selection cannot be copied
     */
    public static int validate(Object sheet, CellRange[] ranges) {
        // Any range that cuts a merged area refuses the whole cut before the copy type is worked
        // out; the sheet must be a Sheet.
        for (CellRange range : ranges) {
            if (((Sheet) sheet).getMergedRegions().findPartialIntersection(range) != null) {
                return EditResult.PARTIAL_MERGE;
            }
        }
        return CopyTypeResolver.resolve(sheet, ranges);
    }
}

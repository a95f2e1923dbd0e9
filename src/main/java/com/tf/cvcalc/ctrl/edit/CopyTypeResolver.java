package com.tf.cvcalc.ctrl.edit;

import com.tf.cvcalc.doc.CellRange;

/**
 * Tells whether a selection can be copied.
 */
public class CopyTypeResolver {

    /**
     * @return the number of cells of the one range selected, or 0 when several ranges are, which
     *         cannot be copied
     */
    public static int resolve(Object sheet, CellRange[] ranges) {
        // An empty array gives 0 as well, and a null array throws NullPointerException.
        return ranges.length == 1 ? ranges[0].getPositionCount() : 0;
    }
}

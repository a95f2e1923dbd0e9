/*
 * Forwards to CopyTypeResolver.resolve, which gives the cell count of a single selected range and
 * 0 for several ranges or an empty array.
 */
package com.tf.cvcalc.ctrl.edit;

import com.tf.cvcalc.doc.CellRange;

/**
 * Another name of {@link CopyTypeResolver}.
 */
public class EditUtils {

    public static int countCopyableCells(Object sheet, CellRange[] ranges) {
        return CopyTypeResolver.resolve(sheet, ranges);
    }
}

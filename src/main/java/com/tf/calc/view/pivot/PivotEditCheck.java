/*
 * Checks the sheet's current selection against the sheet's pivot tables through
 * PivotTableChecker.checkRange.
 */
package com.tf.calc.view.pivot;

import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.doc.Selection;

/**
 * Another name of {@link PivotTableChecker}.
 */
public class PivotEditCheck {

    public static boolean canEdit(Selection selection, Sheet sheet) {
        return PivotTableChecker.checkRange(sheet.getSelection(), sheet);
    }
}

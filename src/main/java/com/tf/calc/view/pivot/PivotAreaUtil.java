package com.tf.calc.view.pivot;

import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.doc.CellRange;

/**
 * Another name of {@link PivotTableChecker}.
 */
public class PivotAreaUtil {

    public static boolean isEditable(CellRange range, Sheet sheet) {
        return PivotTableChecker.checkRange(range, sheet);
    }
}

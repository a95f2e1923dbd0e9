/*
 * Applies a number format to the pivot data field at the given index by forwarding to
 * PivotViewUtils.applyNumberFormat with the arguments unchanged.
 */
package com.tf.calc.view.pivot;

import com.tf.calc.ctrl.pivot.PivotController;
import com.tf.calc.doc.pivot.PivotNumberFormat;
import com.tf.calc.view.BookView;

/**
 * Another name of {@link PivotViewUtils}.
 */
public class PivotUpdater {

    public static void applyNumberFormat(BookView view, PivotController controller, PivotNumberFormat format, int index) {
        PivotViewUtils.applyNumberFormat(view, controller, format, index);
    }
}

/*
 * Shows a pivot error through PivotViewUtils.showError; the view must be a BookView, or the cast
 * throws ClassCastException.
 */
package com.tf.calc.view.pivot;

import com.tf.calc.ctrl.pivot.PivotController;
import com.tf.calc.view.BookView;

/**
 * Another name of {@link PivotViewUtils#showError(BookView, PivotController, Exception)}.
 */
public class PivotErrorHandler {

    public static void handle(Object view, PivotController controller, Exception e) {
        PivotViewUtils.showError((BookView) view, controller, e);
    }
}

package com.tf.calc.view.pivot;

import com.tf.calc.ctrl.pivot.PivotHandle;
import com.tf.calc.doc.exception.PivotException;
import com.tf.calc.view.BookView;

/**
 * Tells that a command on a pivot table failed.
 */
public class PivotErrorReporter {

    public static void report(BookView view, PivotHandle handle, PivotException e) {
        // Every pivot exception shows the cannot-sort message; the exception's own text is not
        // shown.
        PivotMessages.showCannotSortMessage();
    }
}

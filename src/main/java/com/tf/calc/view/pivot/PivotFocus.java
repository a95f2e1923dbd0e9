package com.tf.calc.view.pivot;

import com.tf.calc.view.BookView;

/**
 * Another name of {@link PivotViewUtils#refresh(BookView)}.
 */
public class PivotFocus {

    public static void restore(BookView view) {
        // This only repaints the view.
        PivotViewUtils.refresh(view);
    }
}

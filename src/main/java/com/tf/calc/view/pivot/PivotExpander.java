/*
 * Expands a pivot field or one of its items by calling setCollapsed with false; expandField passes
 * -1 as the item, where expandItem passes the item it is given.
 */
package com.tf.calc.view.pivot;

import com.tf.calc.ctrl.pivot.PivotController;
import com.tf.calc.view.BookView;

/**
 * Another name of {@link PivotViewUtils#setCollapsed(BookView, PivotController, int, int, boolean)}.
 */
public class PivotExpander {

    public static void expandField(BookView view, PivotController controller, byte axis, int field) {
        PivotViewUtils.setCollapsed(view, controller, field, -1, false);
    }

    public static void expandItem(BookView view, PivotController controller, byte axis, int field, int item) {
        PivotViewUtils.setCollapsed(view, controller, field, item, false);
    }
}

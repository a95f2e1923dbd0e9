/*
 * Static entry points for pivot layout changes, each delegating to PivotViewUtils: moving a field,
 * moving an item, releasing a filter, and collapsing a field or one of its items.
 */
package com.tf.calc.view.pivot;

import com.tf.calc.ctrl.pivot.PivotController;
import com.tf.calc.doc.exception.PivotLayoutException;
import com.tf.calc.view.BookView;

/**
 * Another name of {@link PivotViewUtils}.
 */
public class PivotCommands {

    public static void moveItems(BookView view, PivotController controller, byte axis, byte toAxis, int from, int field, int to)
            throws PivotLayoutException {
        // moveField gets the axis and the from and to places; a false result becomes a
        // PivotLayoutException, so the caller learns of the refused move.
        if (!PivotViewUtils.moveField(view, controller, axis, from, to)) {
            throw new PivotLayoutException("ID_MSG_PIVOT_CANNOT_MOVE");
        }
    }

    public static void moveItems(BookView view, PivotController controller, byte axis, int field, int from, int count, int to) {
        PivotViewUtils.moveItem(view, controller, axis, field, from, to);
    }

    public static void releaseFilter(BookView view, com.tf.calc.ctrl.pivot.FilterSource source, byte axis, int field) {
        // The source must be a PivotController, or the cast throws ClassCastException.
        PivotViewUtils.releaseFilter(view, (PivotController) source, field);
    }

    public static void collapseField(BookView view, PivotController controller, byte axis, int field) {
        PivotViewUtils.setCollapsed(view, controller, field, -1, true);
    }

    public static void collapseItem(BookView view, PivotController controller, byte axis, int field, int item) {
        PivotViewUtils.setCollapsed(view, controller, field, item, true);
    }
}

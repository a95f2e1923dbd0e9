/*
 * Moves a pivot field or an item through PivotViewUtils.
 */
package com.tf.calc.view.pivot;

import com.tf.calc.ctrl.pivot.PivotController;
import com.tf.calc.doc.exception.PivotException;
import com.tf.calc.view.BookView;

/**
 * Another name of {@link PivotViewUtils}.
 */
public class PivotItemMover {

    public static void move(BookView view, PivotController controller, byte axis, byte toAxis, int from, int field, int to)
            throws PivotException {
        // A false result from moveField becomes a PivotException, so a refused move reaches the
        // caller as an exception rather than as a return value.
        if (!PivotViewUtils.moveField(view, controller, axis, from, to)) {
            throw new PivotException("ID_MSG_PIVOT_CANNOT_MOVE");
        }
    }

    public static void move(BookView view, PivotController controller, byte axis, int field, int from, int count, int to) {
        PivotViewUtils.moveItem(view, controller, axis, field, from, to);
    }
}

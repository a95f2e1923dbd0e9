package com.tf.calc.view.pivot;

import com.tf.calc.ctrl.pivot.PivotController;
import com.tf.calc.doc.pivot.DataField;
import com.tf.calc.view.BookView;

/**
 * Another name of {@link PivotViewUtils}.
 */
public class PivotEditor {

    /**
     * applyDataField and updateDataField forward the same call to PivotViewUtils.
     */
    public static void applyDataField(BookView view, PivotController controller, DataField field, int index) {
        PivotViewUtils.updateDataField(view, controller, field, index);
    }

    public static void updateDataField(BookView view, PivotController controller, DataField field, int index) {
        PivotViewUtils.updateDataField(view, controller, field, index);
    }

    /**
     * Moves the field at a place of the axis to another place; see
     * {@link PivotViewUtils#moveField(BookView, PivotController, int, int, int)}.
     */
    public static void moveItem(BookView view, PivotController controller, int axis, int toAxis, int from, int field, int to)
            throws com.tf.calc.doc.exception.PivotOperationException {
        // moveField checks the target before touching the axis, so the axis is unchanged when this
        // throws.
        if (!PivotViewUtils.moveField(view, controller, axis, from, to)) {
            throw new com.tf.calc.doc.exception.PivotOperationException("ID_MSG_PIVOT_CANNOT_MOVE");
        }
    }

    /**
     * Same as {@link PivotViewUtils#moveItem(BookView, PivotController, int, int, int, int)}.
     */
    public static void moveItem(BookView view, PivotController controller, byte axis, int field, int from, int count, int to) {
        // On axis 3 a data field moves, kept at most at the last index; on other axes an item
        // moves within the field.
        PivotViewUtils.moveItem(view, controller, axis, field, from, to);
    }

    /**
     * Moves the field at a place of the axis to another place; see
     * {@link PivotViewUtils#moveField(BookView, PivotController, int, int, int)}.
     */
    public static void moveField(BookView view, PivotController controller, byte axis, byte toAxis, int from, int field, int to)
            throws com.tf.calc.doc.exception.MergeException {
        // The check is the same as in moveItem; here the refusal is reported as a MergeException
        // carrying the move message.
        if (!PivotViewUtils.moveField(view, controller, axis, from, to)) {
            throw new com.tf.calc.doc.exception.MergeException("ID_MSG_PIVOT_CANNOT_MOVE");
        }
    }

    /**
     * Same as {@link PivotViewUtils#moveItem(BookView, PivotController, int, int, int, int)}.
     */
    public static void moveField(BookView view, PivotController controller, byte axis, int field, int from, int count, int to) {
        PivotViewUtils.moveItem(view, controller, axis, field, from, to);
    }
}

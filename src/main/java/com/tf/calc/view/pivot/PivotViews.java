/*
 * Forwards pivot field updates and sorts to the pivot view helpers under a second class name. The
 * sort wrapper changes only the exception type: a PivotException from sorting becomes a
 * SortException carrying the same message.
 */
package com.tf.calc.view.pivot;

import com.tf.calc.ctrl.pivot.PivotController;
import com.tf.calc.ctrl.pivot.SortOption;
import com.tf.calc.ctrl.pivot.SortTarget;
import com.tf.calc.doc.exception.PivotException;
import com.tf.calc.doc.exception.SortException;
import com.tf.calc.doc.pivot.PivotField;
import com.tf.calc.view.BookView;

/**
 * Another name of {@link PivotViewUtils}.
 */
public class PivotViews {

    /**
     * Lays the table out anew after the field changed, by the same steps as
     * PivotViewUtils.updateField.
     */
    public static void updateField(BookView view, PivotController controller, PivotField field, int fieldIndex,
            int itemIndex) {
        PivotViewUtils.updateField(view, controller, field, fieldIndex, itemIndex);
    }

    /**
     * Same as {@link PivotSortCommand#sortField}; its failure is a {@link SortException}.
     */
    public static void sort(BookView view, SortTarget target, byte area, int fieldIndex, SortOption option)
            throws SortException {
        try {
            PivotSortCommand.sortField(view, target, area, fieldIndex, option);
        } catch (PivotException e) {
            // Only the message is passed on; the PivotException itself is not handed to the new
            // exception.
            throw new SortException(e.getMessage());
        }
    }
}

/*
 * Sorts a pivot table's data fields, or one of its fields, through its handle and then repaints
 * the view. When the handle throws a PivotException, the repaint is skipped and the exception
 * reaches the caller.
 */
package com.tf.calc.view.pivot;

import com.tf.calc.ctrl.pivot.PivotHandle;
import com.tf.calc.ctrl.pivot.PivotParameters;
import com.tf.calc.doc.exception.PivotException;
import com.tf.calc.view.BookView;

/**
 * Sorts a pivot table and shows it again.
 */
public class PivotSortCommand {

    public static void sortDataFields(BookView view, PivotHandle handle, byte sort) throws PivotException {
        handle.sortDataFields(sort);
        view.repaint();
    }

    public static void sortField(BookView view, PivotHandle handle, byte area, int fieldIndex,
            PivotParameters parameters) throws PivotException {
        handle.sortField(area, fieldIndex, parameters);
        view.repaint();
    }
}

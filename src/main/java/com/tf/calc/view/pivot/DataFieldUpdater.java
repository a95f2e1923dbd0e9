/*
 * Forwards a data-field change for the given index straight to PivotViewUtils.updateDataField,
 * with its arguments unchanged.
 */
package com.tf.calc.view.pivot;

import com.tf.calc.ctrl.pivot.PivotController;
import com.tf.calc.doc.pivot.DataField;
import com.tf.calc.view.BookView;

/**
 * Another name of {@link PivotViewUtils}.
 */
public class DataFieldUpdater {

    public static void update(BookView view, PivotController controller, DataField field, int index) {
        PivotViewUtils.updateDataField(view, controller, field, index);
    }
}

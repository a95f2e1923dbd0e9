/*
 * Static forwarders to PivotViewUtils: applyDataField and updateDataField both call
 * updateDataField with the same arguments, and releaseFilter calls releaseFilter.
 */
package com.tf.calc.view.pivot;

import com.tf.calc.ctrl.pivot.PivotController;
import com.tf.calc.doc.pivot.DataField;
import com.tf.calc.view.BookView;

/**
 * Another name of {@link PivotViewUtils}.
 */
public class PivotActions {

    public static void applyDataField(BookView view, PivotController controller, DataField field, int index) {
        PivotViewUtils.updateDataField(view, controller, field, index);
    }

    public static void updateDataField(BookView view, PivotController controller, DataField field, int index) {
        PivotViewUtils.updateDataField(view, controller, field, index);
    }

    public static void releaseFilter(BookView view, PivotController controller, int field, int item) {
        // Only the view, the controller and the field index are passed on.
        PivotViewUtils.releaseFilter(view, controller, field);
    }
}

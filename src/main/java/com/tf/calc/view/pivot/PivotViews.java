package com.tf.calc.view.pivot;

import com.tf.calc.ctrl.pivot.PivotController;
import com.tf.calc.doc.pivot.PivotField;
import com.tf.calc.view.BookView;

/**
 * Another name of {@link PivotViewUtils}.
 */
public class PivotViews {

    public static void updateField(BookView view, PivotController controller, PivotField field, int fieldIndex,
            int itemIndex) {
        PivotViewUtils.updateField(view, controller, field, fieldIndex, itemIndex);
    }
}

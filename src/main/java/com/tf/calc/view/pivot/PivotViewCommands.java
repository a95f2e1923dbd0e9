/*
 * Forwards pivot removals and option changes to PivotViewUtils with the arguments unchanged:
 * removing an item, a field or a data field, and applying options.
 */
package com.tf.calc.view.pivot;

import com.tf.calc.ctrl.pivot.PivotController;
import com.tf.calc.doc.pivot.PivotOptions;
import com.tf.calc.view.BookView;

/**
 * Another name of {@link PivotViewUtils}.
 */
public class PivotViewCommands {

    public static void removeItem(BookView view, PivotController controller, byte type, int item, int position) {
        PivotViewUtils.removeItem(view, controller, type, item, position);
    }

    public static void removeField(BookView view, PivotController controller, byte type, int position) {
        PivotViewUtils.removeField(view, controller, type, position);
    }

    public static void removeDataField(BookView view, PivotController controller, int index) {
        PivotViewUtils.removeDataField(view, controller, index);
    }

    public static void applyOptions(BookView view, PivotController controller, Object layout, PivotOptions options,
            boolean update) {
        // The layout object and the update flag go to PivotViewUtils.applyOptions as they are;
        // this class reads neither.
        PivotViewUtils.applyOptions(view, controller, layout, options, update);
    }
}

package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.Condition;
import com.tf.cvcalc.view.WindowManager;

/**
 * Enables its actions while the active sheet has groups of rows or columns.
 */
public class OutlineCondition extends Condition {

    public static final OutlineCondition INSTANCE = new OutlineCondition(false);

    protected OutlineCondition(boolean disabling) {
        super(disabling);
    }

    /** {@inheritDoc} */
    public boolean isSatisfied() {
        // Both flag values are checked, so groups of either kind satisfy it; the second call runs
        // only when the first finds none.
        return WindowManager.getActiveWindow() != null
                && (WindowManager.getActiveWindow().getActiveSheet().getOutline().hasGroups(true)
                        || WindowManager.getActiveWindow().getActiveSheet().getOutline().hasGroups(false));
    }
}

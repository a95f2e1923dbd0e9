package com.tf.calc.ctrl;

import com.tf.cvcalc.view.ui.MultiSelectionCondition;

/**
 * Another name of {@link MultiSelectionCondition}: several ranges are not merged at once.
 */
public class MergeDisabledState extends MultiSelectionCondition {
    /**
     * The field is named STATE, not INSTANCE, and the object is built with disabling true.
     */
    public static final MergeDisabledState STATE = new MergeDisabledState(true);

    protected MergeDisabledState(boolean disabling) {
        super(disabling);
    }
}

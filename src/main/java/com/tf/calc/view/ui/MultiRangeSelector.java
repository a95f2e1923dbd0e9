package com.tf.calc.view.ui;

import com.tf.cvcalc.view.ui.MultiSelectionCondition;

/**
 * Another name of {@link MultiSelectionCondition}.
 */
public class MultiRangeSelector extends MultiSelectionCondition {

    public static final MultiRangeSelector INSTANCE = new MultiRangeSelector(true);

    protected MultiRangeSelector(boolean disabling) {
        super(disabling);
    }
}

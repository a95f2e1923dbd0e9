/*
 * Adds no behaviour to PivotTableCondition and keeps a shared INSTANCE constructed by passing
 * false as the disabling flag to the base.
 */
package com.tf.calc.ctrl;

import com.tf.calc.view.ui.PivotTableCondition;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class RangeValueInputControl extends PivotTableCondition {

    public static final RangeValueInputControl INSTANCE = new RangeValueInputControl(false);

    protected RangeValueInputControl(boolean disabling) {
        super(disabling);
    }
}

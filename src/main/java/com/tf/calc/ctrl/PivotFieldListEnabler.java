/*
 * Extends PivotTableCondition with no overrides, holding one shared INSTANCE built by passing
 * false as the disabling flag to the base.
 */
package com.tf.calc.ctrl;

import com.tf.calc.view.ui.PivotTableCondition;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotFieldListEnabler extends PivotTableCondition {

    public static final PivotFieldListEnabler INSTANCE = new PivotFieldListEnabler(false);

    protected PivotFieldListEnabler(boolean disabling) {
        super(disabling);
    }
}

/*
 * Subclasses PivotTableCondition without overrides; its shared INSTANCE passes false for
 * disabling, and the protected constructor lets subclasses extend it further.
 */
package com.tf.calc.ctrl;

import com.tf.calc.view.ui.PivotTableCondition;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotControllerCondition extends PivotTableCondition {

    public static final PivotControllerCondition INSTANCE = new PivotControllerCondition(false);

    protected PivotControllerCondition(boolean disabling) {
        super(disabling);
    }
}

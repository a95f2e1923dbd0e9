/*
 * Extends PivotTableCondition with no overrides; the shared INSTANCE is created by handing false
 * to the base as disabling.
 */
package com.tf.calc.ctrl;

import com.tf.calc.view.ui.PivotTableCondition;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotControlCondition extends PivotTableCondition {

    public static final PivotControlCondition INSTANCE = new PivotControlCondition(false);

    protected PivotControlCondition(boolean disabling) {
        super(disabling);
    }
}

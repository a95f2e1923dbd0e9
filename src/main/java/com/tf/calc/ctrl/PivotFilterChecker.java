/*
 * Adds no behaviour to PivotTableCondition; the shared INSTANCE is constructed with false handed
 * to the base constructor as disabling.
 */
package com.tf.calc.ctrl;

import com.tf.calc.view.ui.PivotTableCondition;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotFilterChecker extends PivotTableCondition {

    public static final PivotFilterChecker INSTANCE = new PivotFilterChecker(false);

    protected PivotFilterChecker(boolean disabling) {
        super(disabling);
    }
}

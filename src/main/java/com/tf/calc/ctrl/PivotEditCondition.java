/*
 * Subclasses PivotTableCondition with no overrides and exposes a shared INSTANCE constructed by
 * passing false for the disabling flag.
 */
package com.tf.calc.ctrl;

import com.tf.calc.view.ui.PivotTableCondition;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotEditCondition extends PivotTableCondition {

    public static final PivotEditCondition INSTANCE = new PivotEditCondition(false);

    protected PivotEditCondition(boolean disabling) {
        super(disabling);
    }
}

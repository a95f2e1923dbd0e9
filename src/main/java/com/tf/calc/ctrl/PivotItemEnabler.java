/*
 * Subclasses PivotTableCondition without overrides and exposes a shared INSTANCE whose disabling
 * flag passed to the base is false.
 */
package com.tf.calc.ctrl;

import com.tf.calc.view.ui.PivotTableCondition;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotItemEnabler extends PivotTableCondition {

    public static final PivotItemEnabler INSTANCE = new PivotItemEnabler(false);

    protected PivotItemEnabler(boolean disabling) {
        super(disabling);
    }
}

/*
 * Subclasses PivotTableCondition unchanged and exposes one shared INSTANCE constructed with the
 * disabling flag set to false.
 */
package com.tf.calc.ctrl;

import com.tf.calc.view.ui.PivotTableCondition;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotControlCheck extends PivotTableCondition {

    public static final PivotControlCheck INSTANCE = new PivotControlCheck(false);

    protected PivotControlCheck(boolean disabling) {
        super(disabling);
    }
}

package com.tf.calc.ctrl;

import com.tf.calc.view.ui.PivotTableCondition;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotLockControl extends PivotTableCondition {

    public static final PivotLockControl INSTANCE = new PivotLockControl(false);

    protected PivotLockControl(boolean disabling) {
        super(disabling);
    }
}

/*
 * Adds no behaviour to the view's PivotTableCondition; its shared INSTANCE passes false as the
 * disabling flag to the base.
 */
package com.tf.calc.ctrl;

import com.tf.calc.view.ui.PivotTableCondition;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotCondition extends PivotTableCondition {

    public static final PivotCondition INSTANCE = new PivotCondition(false);

    protected PivotCondition(boolean disabling) {
        super(disabling);
    }
}

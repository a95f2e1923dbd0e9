package com.tf.calc.view.ui;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class PivotSourceCondition extends SelectionCondition {

    public static final PivotSourceCondition INSTANCE = new PivotSourceCondition(false);

    protected PivotSourceCondition(boolean disabling) {
        super(disabling);
    }
}

/*
 * Shares the simple name of the view class it extends, so that base is written in full; INSTANCE
 * passes false for disabling.
 */
package com.tf.calc.ctrl;

/**
 * Another name of {@link com.tf.calc.view.ui.PivotTableCondition}.
 */
public class PivotTableCondition extends com.tf.calc.view.ui.PivotTableCondition {

    public static final PivotTableCondition INSTANCE = new PivotTableCondition(false);

    protected PivotTableCondition(boolean disabling) {
        super(disabling);
    }
}

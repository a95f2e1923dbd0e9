/*
 * Shares its simple name with the superclass, so the superclass must be written in full.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link com.tf.calc.ctrl.ColumnCondition}.
 */
public class ColumnCondition extends com.tf.calc.ctrl.ColumnCondition {

    /**
     * Its shared instance, with disabling false.
     */
    public static final ColumnCondition INSTANCE = new ColumnCondition(false);

    protected ColumnCondition(boolean disabling) {
        super(disabling);
    }
}

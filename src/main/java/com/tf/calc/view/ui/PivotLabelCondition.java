/*
 * Reuses PivotTableCondition's check as is; the one shared INSTANCE is created with the flag
 * false.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotLabelCondition extends PivotTableCondition {

    public static final PivotLabelCondition INSTANCE = new PivotLabelCondition(false);

    protected PivotLabelCondition(boolean disabling) {
        super(disabling);
    }
}

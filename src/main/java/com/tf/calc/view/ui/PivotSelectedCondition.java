/*
 * Overrides nothing in PivotTableCondition; its single shared INSTANCE is constructed with the
 * flag false.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotSelectedCondition extends PivotTableCondition {

    public static final PivotSelectedCondition INSTANCE = new PivotSelectedCondition(false);

    protected PivotSelectedCondition(boolean disabling) {
        super(disabling);
    }
}

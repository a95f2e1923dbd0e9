/*
 * Behaves exactly as PivotTableCondition, since it overrides nothing.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotTableConstraint extends PivotTableCondition {

    /**
     * One shared instance, made with disabling false.
     */
    public static final PivotTableConstraint INSTANCE = new PivotTableConstraint(false);

    protected PivotTableConstraint(boolean disabling) {
        super(disabling);
    }
}

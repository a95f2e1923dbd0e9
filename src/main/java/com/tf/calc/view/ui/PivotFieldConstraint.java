/*
 * Adds no behavior to PivotTableCondition; the single shared INSTANCE carries false as the
 * disabling flag.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotFieldConstraint extends PivotTableCondition {

    public static final PivotFieldConstraint INSTANCE = new PivotFieldConstraint(false);

    protected PivotFieldConstraint(boolean disabling) {
        super(disabling);
    }
}

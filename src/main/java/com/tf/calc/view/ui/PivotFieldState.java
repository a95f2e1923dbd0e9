/*
 * Adds nothing to PivotTableCondition; its shared object, built with false, is named STATE, and
 * there is no INSTANCE field.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotFieldState extends PivotTableCondition {

    public static final PivotFieldState STATE = new PivotFieldState(false);

    protected PivotFieldState(boolean disabling) {
        super(disabling);
    }
}

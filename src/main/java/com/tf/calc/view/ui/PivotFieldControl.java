/*
 * Overrides nothing in PivotTableCondition; INSTANCE is the shared object, built with the flag
 * false.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotFieldControl extends PivotTableCondition {

    public static final PivotFieldControl INSTANCE = new PivotFieldControl(false);

    protected PivotFieldControl(boolean disabling) {
        super(disabling);
    }
}

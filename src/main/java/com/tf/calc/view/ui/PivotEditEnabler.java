/*
 * Overrides nothing in PivotTableCondition; its shared INSTANCE is built with false as the
 * disabling flag.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotEditEnabler extends PivotTableCondition {

    public static final PivotEditEnabler INSTANCE = new PivotEditEnabler(false);

    protected PivotEditEnabler(boolean disabling) {
        super(disabling);
    }
}

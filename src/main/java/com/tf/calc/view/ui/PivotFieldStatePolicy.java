/*
 * Overrides nothing in PivotTableCondition; its shared INSTANCE is built with the disabling flag
 * false.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotFieldStatePolicy extends PivotTableCondition {

    public static final PivotFieldStatePolicy INSTANCE = new PivotFieldStatePolicy(false);

    protected PivotFieldStatePolicy(boolean disabling) {
        super(disabling);
    }
}

/*
 * Keeps PivotTableCondition unchanged and overrides nothing; its shared INSTANCE is built with the
 * disabling flag false.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotLayoutController extends PivotTableCondition {

    public static final PivotLayoutController INSTANCE = new PivotLayoutController(false);

    protected PivotLayoutController(boolean disabling) {
        super(disabling);
    }
}

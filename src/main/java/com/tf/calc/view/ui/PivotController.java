/*
 * Adds nothing to PivotTableCondition; the one shared INSTANCE carries the disabling flag false.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotController extends PivotTableCondition {

    public static final PivotController INSTANCE = new PivotController(false);

    protected PivotController(boolean disabling) {
        super(disabling);
    }
}

/*
 * Reuses PivotTableCondition's check without change; a single shared INSTANCE is created with the
 * disabling flag false.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotPageFieldController extends PivotTableCondition {

    public static final PivotPageFieldController INSTANCE = new PivotPageFieldController(false);

    protected PivotPageFieldController(boolean disabling) {
        super(disabling);
    }
}

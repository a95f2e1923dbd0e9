/*
 * Overrides nothing in PivotTableCondition; its one shared INSTANCE is constructed with the
 * disabling flag false.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotOptionsController extends PivotTableCondition {

    public static final PivotOptionsController INSTANCE = new PivotOptionsController(false);

    protected PivotOptionsController(boolean disabling) {
        super(disabling);
    }
}

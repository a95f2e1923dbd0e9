/*
 * Inherits PivotTableCondition as is and overrides nothing; the shared INSTANCE is built with the
 * disabling flag false.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotDataFieldController extends PivotTableCondition {

    public static final PivotDataFieldController INSTANCE = new PivotDataFieldController(false);

    protected PivotDataFieldController(boolean disabling) {
        super(disabling);
    }
}

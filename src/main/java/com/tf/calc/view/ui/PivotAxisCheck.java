/*
 * Inherits PivotTableCondition as is; the single INSTANCE is built with the disabling flag false.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotAxisCheck extends PivotTableCondition {

    public static final PivotAxisCheck INSTANCE = new PivotAxisCheck(false);

    protected PivotAxisCheck(boolean disabling) {
        super(disabling);
    }
}

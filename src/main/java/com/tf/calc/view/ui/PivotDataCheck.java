/*
 * Inherits PivotTableCondition without overrides; the shared INSTANCE is built with false as its
 * flag.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotDataCheck extends PivotTableCondition {

    public static final PivotDataCheck INSTANCE = new PivotDataCheck(false);

    protected PivotDataCheck(boolean disabling) {
        super(disabling);
    }
}

/*
 * Adds no behavior to PivotTableCondition; the one shared INSTANCE passes the disabling flag
 * false.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotSelectedCheck extends PivotTableCondition {

    public static final PivotSelectedCheck INSTANCE = new PivotSelectedCheck(false);

    protected PivotSelectedCheck(boolean disabling) {
        super(disabling);
    }
}

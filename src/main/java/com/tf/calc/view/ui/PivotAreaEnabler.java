/*
 * Adds no logic to PivotTableCondition; its shared INSTANCE forwards false as the disabling flag.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotAreaEnabler extends PivotTableCondition {

    public static final PivotAreaEnabler INSTANCE = new PivotAreaEnabler(false);

    protected PivotAreaEnabler(boolean disabling) {
        super(disabling);
    }
}

/*
 * Adds no logic to PivotTableCondition; its one shared INSTANCE passes false as the disabling
 * flag.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotDataFieldContext extends PivotTableCondition {

    public static final PivotDataFieldContext INSTANCE = new PivotDataFieldContext(false);

    protected PivotDataFieldContext(boolean disabling) {
        super(disabling);
    }
}

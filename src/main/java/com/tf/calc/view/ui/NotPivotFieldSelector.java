/*
 * Overrides nothing in PivotTableCondition; its shared INSTANCE is built with the disabling flag
 * false.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class NotPivotFieldSelector extends PivotTableCondition {

    public static final NotPivotFieldSelector INSTANCE = new NotPivotFieldSelector(false);

    protected NotPivotFieldSelector(boolean disabling) {
        super(disabling);
    }
}

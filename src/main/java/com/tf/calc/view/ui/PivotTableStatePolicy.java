/*
 * Only forwards the disabling flag; isSatisfied is inherited.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotTableStatePolicy extends PivotTableCondition {

    /**
     * Shared instance whose disabling flag is false.
     */
    public static final PivotTableStatePolicy INSTANCE = new PivotTableStatePolicy(false);

    protected PivotTableStatePolicy(boolean disabling) {
        super(disabling);
    }
}

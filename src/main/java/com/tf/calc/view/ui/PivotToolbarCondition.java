/*
 * Inherits the pivot test: false when no window is active or its pivot controller is null.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotToolbarCondition extends PivotTableCondition {

    public static final PivotToolbarCondition INSTANCE = new PivotToolbarCondition(false);

    protected PivotToolbarCondition(boolean disabling) {
        super(disabling);
    }
}

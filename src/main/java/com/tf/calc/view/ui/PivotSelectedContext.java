/*
 * Inherits PivotTableCondition's check as is; the shared INSTANCE forwards false as the disabling
 * flag.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotSelectedContext extends PivotTableCondition {

    public static final PivotSelectedContext INSTANCE = new PivotSelectedContext(false);

    protected PivotSelectedContext(boolean disabling) {
        super(disabling);
    }
}

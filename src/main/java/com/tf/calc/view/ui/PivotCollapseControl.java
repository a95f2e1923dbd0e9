/*
 * Reuses PivotTableCondition unchanged; the shared INSTANCE is created with false, which the
 * protected constructor forwards.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotCollapseControl extends PivotTableCondition {

    public static final PivotCollapseControl INSTANCE = new PivotCollapseControl(false);

    protected PivotCollapseControl(boolean disabling) {
        super(disabling);
    }
}

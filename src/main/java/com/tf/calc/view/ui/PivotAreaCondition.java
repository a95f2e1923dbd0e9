/*
 * Keeps PivotTableCondition's check unchanged, with one shared INSTANCE whose disabling flag is
 * false.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotAreaCondition extends PivotTableCondition {

    public static final PivotAreaCondition INSTANCE = new PivotAreaCondition(false);

    protected PivotAreaCondition(boolean disabling) {
        super(disabling);
    }
}

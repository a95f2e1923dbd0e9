/*
 * Keeps PivotTableCondition's behavior unchanged; its shared INSTANCE passes false through the
 * protected constructor.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotSelectionCondition extends PivotTableCondition {

    public static final PivotSelectionCondition INSTANCE = new PivotSelectionCondition(false);

    protected PivotSelectionCondition(boolean disabling) {
        super(disabling);
    }
}

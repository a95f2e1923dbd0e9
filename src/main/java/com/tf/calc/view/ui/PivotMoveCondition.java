/*
 * Extends PivotTableCondition itself, not the move-up or move-down conditions, so no position test
 * applies; INSTANCE uses false.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotMoveCondition extends PivotTableCondition {

    public static final PivotMoveCondition INSTANCE = new PivotMoveCondition(false);

    protected PivotMoveCondition(boolean disabling) {
        super(disabling);
    }
}

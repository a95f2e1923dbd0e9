/*
 * Keeps PivotMoveUpCondition's position test unchanged: a header passes at position 1, while a
 * non-header needs at least 2.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link PivotMoveUpCondition}.
 */
public class PivotMoveTask extends PivotMoveUpCondition {

    public static final PivotMoveTask INSTANCE = new PivotMoveTask(false);

    protected PivotMoveTask(boolean disabling) {
        super(disabling);
    }
}

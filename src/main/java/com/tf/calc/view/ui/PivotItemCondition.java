/*
 * Inherits PivotMoveDownCondition unchanged; with 3 items, a header at position 2 fails, since 2 <
 * 3 - 1 is false.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link PivotMoveDownCondition}.
 */
public class PivotItemCondition extends PivotMoveDownCondition {

    public static final PivotItemCondition INSTANCE = new PivotItemCondition(false);

    protected PivotItemCondition(boolean disabling) {
        super(disabling);
    }
}

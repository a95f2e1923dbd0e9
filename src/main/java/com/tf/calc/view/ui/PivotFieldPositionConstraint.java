/*
 * Keeps PivotMoveUpCondition's test unchanged; for example, a header at position 1 passes, but a
 * non-header at position 1 fails.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link PivotMoveUpCondition}.
 */
public class PivotFieldPositionConstraint extends PivotMoveUpCondition {

    public static final PivotFieldPositionConstraint INSTANCE = new PivotFieldPositionConstraint(false);

    protected PivotFieldPositionConstraint(boolean disabling) {
        super(disabling);
    }
}

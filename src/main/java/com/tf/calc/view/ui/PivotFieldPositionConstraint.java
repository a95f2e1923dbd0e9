package com.tf.calc.view.ui;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotFieldPositionConstraint extends PivotTableCondition {

    public static final PivotFieldPositionConstraint INSTANCE = new PivotFieldPositionConstraint(false);

    protected PivotFieldPositionConstraint(boolean disabling) {
        super(disabling);
    }
}

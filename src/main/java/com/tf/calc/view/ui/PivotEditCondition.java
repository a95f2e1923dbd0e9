package com.tf.calc.view.ui;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotEditCondition extends PivotTableCondition {

    public static final PivotEditCondition INSTANCE = new PivotEditCondition(false);

    protected PivotEditCondition(boolean disabling) {
        super(disabling);
    }
}

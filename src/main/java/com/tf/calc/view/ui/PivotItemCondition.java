package com.tf.calc.view.ui;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotItemCondition extends PivotTableCondition {

    public static final PivotItemCondition INSTANCE = new PivotItemCondition(false);

    protected PivotItemCondition(boolean disabling) {
        super(disabling);
    }
}

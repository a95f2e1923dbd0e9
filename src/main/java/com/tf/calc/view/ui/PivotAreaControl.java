package com.tf.calc.view.ui;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotAreaControl extends PivotTableCondition {

    public static final PivotAreaControl INSTANCE = new PivotAreaControl(false);

    protected PivotAreaControl(boolean disabling) {
        super(disabling);
    }
}

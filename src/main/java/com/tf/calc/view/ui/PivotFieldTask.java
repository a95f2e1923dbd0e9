/*
 * Reuses PivotTableCondition unchanged; its one shared INSTANCE passes false as the disabling
 * flag.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotFieldTask extends PivotTableCondition {

    public static final PivotFieldTask INSTANCE = new PivotFieldTask(false);

    protected PivotFieldTask(boolean disabling) {
        super(disabling);
    }
}

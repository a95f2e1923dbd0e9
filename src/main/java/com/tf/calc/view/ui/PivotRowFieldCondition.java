/*
 * Keeps PivotTableCondition unchanged; its shared INSTANCE is built with false as the disabling
 * flag.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotRowFieldCondition extends PivotTableCondition {

    public static final PivotRowFieldCondition INSTANCE = new PivotRowFieldCondition(false);

    protected PivotRowFieldCondition(boolean disabling) {
        super(disabling);
    }
}

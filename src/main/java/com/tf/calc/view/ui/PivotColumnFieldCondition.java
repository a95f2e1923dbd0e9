/*
 * Keeps PivotTableCondition's check as is and overrides nothing; its shared INSTANCE passes the
 * disabling flag false.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotColumnFieldCondition extends PivotTableCondition {

    public static final PivotColumnFieldCondition INSTANCE = new PivotColumnFieldCondition(false);

    protected PivotColumnFieldCondition(boolean disabling) {
        super(disabling);
    }
}

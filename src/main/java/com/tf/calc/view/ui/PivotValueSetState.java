/*
 * Sets no state; it reuses PivotTableCondition's test through one shared INSTANCE made with
 * disabling false.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotValueSetState extends PivotTableCondition {

    public static final PivotValueSetState INSTANCE = new PivotValueSetState(false);

    protected PivotValueSetState(boolean disabling) {
        super(disabling);
    }
}

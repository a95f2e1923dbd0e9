/*
 * Keeps PivotTableCondition's behavior untouched; the shared INSTANCE is created with the
 * disabling flag set to false.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotDataFieldCondition extends PivotTableCondition {

    public static final PivotDataFieldCondition INSTANCE = new PivotDataFieldCondition(false);

    protected PivotDataFieldCondition(boolean disabling) {
        super(disabling);
    }
}

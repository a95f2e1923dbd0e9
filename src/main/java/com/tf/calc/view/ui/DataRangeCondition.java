/*
 * Gives SelectionCondition a further name; its shared INSTANCE is built with false passed as the
 * disabling flag.
 */
package com.tf.calc.view.ui;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class DataRangeCondition extends SelectionCondition {
    public static final DataRangeCondition INSTANCE = new DataRangeCondition(false);

    protected DataRangeCondition(boolean disabling) {
        super(disabling);
    }
}

/*
 * Gives SelectionCondition behaviour under another type; INSTANCE is the shared object, built with
 * disabling false.
 */
package com.tf.calc.ctrl;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class SortTask extends SelectionCondition {
    public static final SortTask INSTANCE = new SortTask(false);

    protected SortTask(boolean disabling) {
        super(disabling);
    }
}

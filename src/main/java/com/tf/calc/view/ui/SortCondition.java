/*
 * Adds no sorting rule; the inherited SelectionCondition check applies, through one INSTANCE with
 * disabling false.
 */
package com.tf.calc.view.ui;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class SortCondition extends SelectionCondition {
    public static final SortCondition INSTANCE = new SortCondition(false);

    protected SortCondition(boolean disabling) {
        super(disabling);
    }
}

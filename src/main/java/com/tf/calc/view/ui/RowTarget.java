/*
 * Overrides nothing in SelectionCondition; the one shared INSTANCE passes disabling false to it.
 */
package com.tf.calc.view.ui;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class RowTarget extends SelectionCondition {

    public static final RowTarget INSTANCE = new RowTarget(false);

    protected RowTarget(boolean disabling) {
        super(disabling);
    }
}

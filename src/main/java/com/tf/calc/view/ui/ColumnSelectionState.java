/*
 * Exposes SelectionCondition under another name; INSTANCE is a shared object built with the
 * disabling flag false.
 */
package com.tf.calc.view.ui;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class ColumnSelectionState extends SelectionCondition {

    public static final ColumnSelectionState INSTANCE = new ColumnSelectionState(false);

    protected ColumnSelectionState(boolean disabling) {
        super(disabling);
    }
}

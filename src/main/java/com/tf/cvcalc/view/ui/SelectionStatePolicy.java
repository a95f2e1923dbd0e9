/*
 * Adds no behaviour to ctrl SelectionCondition, named through the import; callers share INSTANCE,
 * disabling flag false.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class SelectionStatePolicy extends SelectionCondition {

    public static final SelectionStatePolicy INSTANCE = new SelectionStatePolicy(false);

    protected SelectionStatePolicy(boolean disabling) {
        super(disabling);
    }
}

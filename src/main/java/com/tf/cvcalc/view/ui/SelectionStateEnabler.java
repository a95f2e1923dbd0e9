/*
 * Inherits the imported ctrl SelectionCondition's check as it is; the single INSTANCE is built
 * with flag false.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class SelectionStateEnabler extends SelectionCondition {

    public static final SelectionStateEnabler INSTANCE = new SelectionStateEnabler(false);

    protected SelectionStateEnabler(boolean disabling) {
        super(disabling);
    }
}

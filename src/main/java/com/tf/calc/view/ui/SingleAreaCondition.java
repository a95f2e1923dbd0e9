/*
 * Overrides nothing in MultiSelectionCondition, so its result is that class's.
 */
package com.tf.calc.view.ui;

import com.tf.cvcalc.view.ui.MultiSelectionCondition;

/**
 * Another name of {@link MultiSelectionCondition}.
 */
public class SingleAreaCondition extends MultiSelectionCondition {

    /**
     * This shared instance passes disabling as true, not false.
     */
    public static final SingleAreaCondition INSTANCE = new SingleAreaCondition(true);

    protected SingleAreaCondition(boolean disabling) {
        super(disabling);
    }
}

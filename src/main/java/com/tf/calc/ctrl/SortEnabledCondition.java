/*
 * Gives SelectionCondition behaviour under another type, through one shared INSTANCE built with
 * disabling false.
 */
package com.tf.calc.ctrl;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class SortEnabledCondition extends SelectionCondition {
    public static final SortEnabledCondition INSTANCE = new SortEnabledCondition(false);

    /**
     * Protected, so only subclasses and this package can build more instances.
     */
    protected SortEnabledCondition(boolean disabling) {
        super(disabling);
    }
}

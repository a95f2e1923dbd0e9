/*
 * Adds no logic to the ctrl SelectionCondition; a single shared INSTANCE is created with the
 * disabling flag false.
 */
package com.tf.calc.view.ui;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class FullColumnCondition extends SelectionCondition {

    public static final FullColumnCondition INSTANCE = new FullColumnCondition(false);

    protected FullColumnCondition(boolean disabling) {
        super(disabling);
    }
}

/*
 * Extends SelectionCondition with no overrides and holds one shared INSTANCE whose disabling flag
 * handed to the base is false.
 */
package com.tf.calc.ctrl;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class RowUnhideCondition extends SelectionCondition {
    public static final RowUnhideCondition INSTANCE = new RowUnhideCondition(false);

    protected RowUnhideCondition(boolean disabling) {
        super(disabling);
    }
}

/*
 * Despite its name, this is a BookOpenCondition rule, not an editing one.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.BookOpenCondition;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class CellEditTask extends BookOpenCondition {
    /**
     * Shared instance with disabling false.
     */
    public static final CellEditTask INSTANCE = new CellEditTask(false);

    protected CellEditTask(boolean disabling) {
        super(disabling);
    }
}

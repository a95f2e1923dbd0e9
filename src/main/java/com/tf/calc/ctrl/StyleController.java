/*
 * Gives SelectionCondition behaviour under another type; the shared INSTANCE hands false to the
 * superclass as its disabling flag.
 */
package com.tf.calc.ctrl;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class StyleController extends SelectionCondition {
    public static final StyleController INSTANCE = new StyleController(false);

    protected StyleController(boolean disabling) {
        super(disabling);
    }
}

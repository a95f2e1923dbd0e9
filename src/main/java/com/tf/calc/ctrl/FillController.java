/*
 * Adds no behaviour to SelectionCondition; one shared INSTANCE is created with false handed to the
 * base as disabling.
 */
package com.tf.calc.ctrl;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class FillController extends SelectionCondition {

    public static final FillController INSTANCE = new FillController(false);

    protected FillController(boolean disabling) {
        super(disabling);
    }
}

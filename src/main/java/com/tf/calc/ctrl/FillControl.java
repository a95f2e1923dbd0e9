/*
 * Extends SelectionCondition with no overrides and keeps a shared INSTANCE built with the
 * disabling flag false.
 */
package com.tf.calc.ctrl;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class FillControl extends SelectionCondition {

    public static final FillControl INSTANCE = new FillControl(false);

    protected FillControl(boolean disabling) {
        super(disabling);
    }
}

/*
 * Extends SelectionCondition unchanged and exposes a shared INSTANCE built by passing false as the
 * disabling flag.
 */
package com.tf.calc.ctrl;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class MergedCellControl extends SelectionCondition {

    public static final MergedCellControl INSTANCE = new MergedCellControl(false);

    protected MergedCellControl(boolean disabling) {
        super(disabling);
    }
}

/*
 * DocumentEditableCondition with no override.
 */
package com.tf.calc.view.ui;

import com.tf.cvcalc.ctrl.DocumentEditableCondition;

/**
 * Another name of {@link DocumentEditableCondition}.
 */
public class UnsharedBookType extends DocumentEditableCondition {
    /**
     * One shared instance; its disabling flag is false, the same as SharedBookControl's.
     */
    public static final UnsharedBookType INSTANCE = new UnsharedBookType(false);

    protected UnsharedBookType(boolean disabling) {
        super(disabling);
    }
}

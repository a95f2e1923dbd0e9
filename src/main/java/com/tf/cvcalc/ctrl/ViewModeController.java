/*
 * Alias of BookOpenCondition with no logic of its own; the shared INSTANCE is constructed with
 * disabling false.
 */
package com.tf.cvcalc.ctrl;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class ViewModeController extends BookOpenCondition {
    public static final ViewModeController INSTANCE = new ViewModeController(false);

    protected ViewModeController(boolean disabling) {
        super(disabling);
    }
}

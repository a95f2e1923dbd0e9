/*
 * Subclass of NormalViewCondition with no logic of its own; INSTANCE passes false as flag.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link NormalViewCondition}.
 */
public class ViewModeController extends NormalViewCondition {

    public static final ViewModeController INSTANCE = new ViewModeController(false);

    protected ViewModeController(boolean disabling) {
        super(disabling);
    }
}

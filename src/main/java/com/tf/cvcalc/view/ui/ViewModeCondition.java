/*
 * Inherits NormalViewCondition's check unchanged; single shared INSTANCE uses disabling flag
 * false.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link NormalViewCondition}.
 */
public class ViewModeCondition extends NormalViewCondition {

    public static final ViewModeCondition INSTANCE = new ViewModeCondition(false);

    protected ViewModeCondition(boolean disabling) {
        super(disabling);
    }
}

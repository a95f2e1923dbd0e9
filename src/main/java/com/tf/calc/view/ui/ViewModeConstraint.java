/*
 * Keeps NormalViewCondition's check unchanged.
 */
package com.tf.calc.view.ui;

import com.tf.cvcalc.view.ui.NormalViewCondition;

/**
 * Another name of {@link NormalViewCondition}.
 */
public class ViewModeConstraint extends NormalViewCondition {

    /**
     * Single shared instance, built with disabling false; the constructor is protected so only
     * subclasses add more.
     */
    public static final ViewModeConstraint INSTANCE = new ViewModeConstraint(false);

    protected ViewModeConstraint(boolean disabling) {
        super(disabling);
    }
}

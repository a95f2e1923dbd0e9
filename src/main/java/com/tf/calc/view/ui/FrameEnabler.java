/*
 * Inherits BookOpenCondition's check as is; the shared INSTANCE passes false as the disabling
 * flag, and nothing is overridden.
 */
package com.tf.calc.view.ui;

import com.tf.cvcalc.ctrl.BookOpenCondition;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class FrameEnabler extends BookOpenCondition {

    public static final FrameEnabler INSTANCE = new FrameEnabler(false);

    protected FrameEnabler(boolean disabling) {
        super(disabling);
    }
}

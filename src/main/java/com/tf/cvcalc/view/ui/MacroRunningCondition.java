/*
 * Inherits BookOpenCondition's check as it stands and offers its own shared instance, built with
 * the disabling flag false.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.BookOpenCondition;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class MacroRunningCondition extends BookOpenCondition {

    public static final MacroRunningCondition INSTANCE = new MacroRunningCondition(false);

    protected MacroRunningCondition(boolean disabling) {
        super(disabling);
    }
}

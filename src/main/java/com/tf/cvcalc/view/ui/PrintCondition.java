/*
 * Inherits BookOpenCondition's check unchanged and exposes one shared instance, constructed with
 * the disabling flag false.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.BookOpenCondition;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class PrintCondition extends BookOpenCondition {

    public static final PrintCondition INSTANCE = new PrintCondition(false);

    protected PrintCondition(boolean disabling) {
        super(disabling);
    }
}

/*
 * Adds nothing to BookOpenCondition's check; callers share the one INSTANCE, constructed with
 * disabling flag false.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.BookOpenCondition;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class WindowActiveCondition extends BookOpenCondition {

    public static final WindowActiveCondition INSTANCE = new WindowActiveCondition(false);

    protected WindowActiveCondition(boolean disabling) {
        super(disabling);
    }
}

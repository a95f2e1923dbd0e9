/*
 * Adds to BookOpenCondition its own shared instance with the disabling flag false; the protected
 * constructor just hands the flag on.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.BookOpenCondition;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class ActiveWindowConstraint extends BookOpenCondition {

    public static final ActiveWindowConstraint INSTANCE = new ActiveWindowConstraint(false);

    protected ActiveWindowConstraint(boolean disabling) {
        super(disabling);
    }
}

/*
 * Adds to BookOpenCondition only a shared instance, made with the disabling flag false, and a
 * protected constructor that passes the flag up.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.BookOpenCondition;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class ActiveWindowChecker extends BookOpenCondition {

    public static final ActiveWindowChecker INSTANCE = new ActiveWindowChecker(false);

    protected ActiveWindowChecker(boolean disabling) {
        super(disabling);
    }
}

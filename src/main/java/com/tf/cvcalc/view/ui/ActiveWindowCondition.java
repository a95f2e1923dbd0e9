/*
 * Adds to BookOpenCondition one shared instance, built with a false disabling flag; its protected
 * constructor only forwards that flag.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.BookOpenCondition;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class ActiveWindowCondition extends BookOpenCondition {

    public static final ActiveWindowCondition INSTANCE = new ActiveWindowCondition(false);

    protected ActiveWindowCondition(boolean disabling) {
        super(disabling);
    }
}

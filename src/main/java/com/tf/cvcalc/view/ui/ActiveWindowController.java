/*
 * Adds to BookOpenCondition a separate shared instance, made with the disabling flag false; its
 * constructor only passes that flag up.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.BookOpenCondition;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class ActiveWindowController extends BookOpenCondition {

    public static final ActiveWindowController INSTANCE = new ActiveWindowController(false);

    protected ActiveWindowController(boolean disabling) {
        super(disabling);
    }
}

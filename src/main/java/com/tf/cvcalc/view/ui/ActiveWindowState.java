/*
 * Adds to BookOpenCondition only one shared instance, with a false disabling flag, and a
 * constructor that forwards it.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.BookOpenCondition;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class ActiveWindowState extends BookOpenCondition {

    public static final ActiveWindowState INSTANCE = new ActiveWindowState(false);

    protected ActiveWindowState(boolean disabling) {
        super(disabling);
    }
}

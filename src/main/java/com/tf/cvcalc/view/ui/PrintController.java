/*
 * Adds nothing to BookOpenCondition's check; callers share the single INSTANCE, built with the
 * disabling flag false.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.BookOpenCondition;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class PrintController extends BookOpenCondition {

    public static final PrintController INSTANCE = new PrintController(false);

    protected PrintController(boolean disabling) {
        super(disabling);
    }
}

/*
 * Saves nothing itself: it is BookOpenCondition with no override, exposed as one INSTANCE built
 * with disabling false.
 */
package com.tf.calc.view.ui;

import com.tf.cvcalc.ctrl.BookOpenCondition;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class SaveController extends BookOpenCondition {

    public static final SaveController INSTANCE = new SaveController(false);

    protected SaveController(boolean disabling) {
        super(disabling);
    }
}

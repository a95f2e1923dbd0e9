/*
 * Inherits BookOpenCondition without overrides; the single shared INSTANCE is built with false as
 * the disabling flag.
 */
package com.tf.calc.view.ui;

import com.tf.cvcalc.ctrl.BookOpenCondition;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class OutlineController extends BookOpenCondition {
    public static final OutlineController INSTANCE = new OutlineController(false);

    protected OutlineController(boolean disabling) {
        super(disabling);
    }
}

/*
 * Plain subclass of BookOpenCondition; one shared INSTANCE is built with the disabling flag false.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.BookOpenCondition;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class WindowController extends BookOpenCondition {

    public static final WindowController INSTANCE = new WindowController(false);

    protected WindowController(boolean disabling) {
        super(disabling);
    }
}

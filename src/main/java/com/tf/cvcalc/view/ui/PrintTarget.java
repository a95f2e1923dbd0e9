/*
 * Inherits BookOpenCondition unchanged and exposes one shared INSTANCE whose disabling flag is
 * false.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.BookOpenCondition;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class PrintTarget extends BookOpenCondition {

    public static final PrintTarget INSTANCE = new PrintTarget(false);

    protected PrintTarget(boolean disabling) {
        super(disabling);
    }
}

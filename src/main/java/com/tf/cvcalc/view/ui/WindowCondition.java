/*
 * Inherits BookOpenCondition unchanged and offers a single shared INSTANCE whose disabling flag is
 * false.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.BookOpenCondition;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class WindowCondition extends BookOpenCondition {

    public static final WindowCondition INSTANCE = new WindowCondition(false);

    protected WindowCondition(boolean disabling) {
        super(disabling);
    }
}

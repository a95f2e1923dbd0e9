/*
 * Behaves as BookOpenCondition does; callers share INSTANCE, which passes false as flag.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.BookOpenCondition;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class WindowTarget extends BookOpenCondition {

    public static final WindowTarget INSTANCE = new WindowTarget(false);

    protected WindowTarget(boolean disabling) {
        super(disabling);
    }
}

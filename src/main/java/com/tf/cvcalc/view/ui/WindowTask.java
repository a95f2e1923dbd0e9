/*
 * Adds no logic to BookOpenCondition; the single INSTANCE is created with disabling flag false.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.BookOpenCondition;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class WindowTask extends BookOpenCondition {

    public static final WindowTask INSTANCE = new WindowTask(false);

    protected WindowTask(boolean disabling) {
        super(disabling);
    }
}

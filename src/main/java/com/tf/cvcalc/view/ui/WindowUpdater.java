/*
 * Inherits BookOpenCondition's check unchanged; its one shared INSTANCE passes false as disabling
 * flag.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.BookOpenCondition;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class WindowUpdater extends BookOpenCondition {
    public static final WindowUpdater INSTANCE = new WindowUpdater(false);

    protected WindowUpdater(boolean disabling) {
        super(disabling);
    }
}

/*
 * Behaves exactly as BookOpenCondition; the protected constructor only forwards the flag, and
 * INSTANCE passes false to it.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.BookOpenCondition;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class PrintableCondition extends BookOpenCondition {

    public static final PrintableCondition INSTANCE = new PrintableCondition(false);

    protected PrintableCondition(boolean disabling) {
        super(disabling);
    }
}

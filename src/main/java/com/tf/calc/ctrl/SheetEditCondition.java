/*
 * Extends BookOpenCondition unchanged; one shared INSTANCE is created with the disabling flag
 * passed to the base as false.
 */
package com.tf.calc.ctrl;

import com.tf.cvcalc.ctrl.BookOpenCondition;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class SheetEditCondition extends BookOpenCondition {
    public static final SheetEditCondition INSTANCE = new SheetEditCondition(false);

    protected SheetEditCondition(boolean disabling) {
        super(disabling);
    }
}

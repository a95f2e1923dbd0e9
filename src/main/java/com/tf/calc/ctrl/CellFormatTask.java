/*
 * Adds no behaviour to BookOpenCondition and offers a shared INSTANCE constructed with the
 * disabling flag set to false.
 */
package com.tf.calc.ctrl;

import com.tf.cvcalc.ctrl.BookOpenCondition;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class CellFormatTask extends BookOpenCondition {
    public static final CellFormatTask INSTANCE = new CellFormatTask(false);

    protected CellFormatTask(boolean disabling) {
        super(disabling);
    }
}

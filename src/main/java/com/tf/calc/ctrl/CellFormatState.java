/*
 * Subclasses BookOpenCondition unchanged; one shared INSTANCE is created here with false passed as
 * the disabling flag.
 */
package com.tf.calc.ctrl;

import com.tf.cvcalc.ctrl.BookOpenCondition;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class CellFormatState extends BookOpenCondition {
    public static final CellFormatState INSTANCE = new CellFormatState(false);

    protected CellFormatState(boolean disabling) {
        super(disabling);
    }
}

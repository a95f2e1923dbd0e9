/*
 * Extends SelectionCondition without overrides, exposing a shared INSTANCE whose disabling flag
 * passed to the base is false.
 */
package com.tf.calc.ctrl;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class CellFormatContext extends SelectionCondition {
    public static final CellFormatContext INSTANCE = new CellFormatContext(false);

    protected CellFormatContext(boolean disabling) {
        super(disabling);
    }
}

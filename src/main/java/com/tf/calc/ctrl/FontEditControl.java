/*
 * Subclasses BookOpenCondition without overrides and exposes a shared INSTANCE whose disabling
 * flag passed to the base is false.
 */
package com.tf.calc.ctrl;

import com.tf.cvcalc.ctrl.BookOpenCondition;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class FontEditControl extends BookOpenCondition {
    public static final FontEditControl INSTANCE = new FontEditControl(false);

    protected FontEditControl(boolean disabling) {
        super(disabling);
    }
}

package com.tf.calc.ctrl;

import com.tf.cvcalc.ctrl.BookOpenCondition;

/**
 * Another name of {@link BookOpenCondition}: the commands under it work on cells and on the text
 * being edited alike.
 */
public class CalcEditStateConstraint extends BookOpenCondition {
    /**
     * This passes disabling false, as the other BookOpenCondition aliases in this package do.
     */
    public static final CalcEditStateConstraint INSTANCE = new CalcEditStateConstraint(false);

    protected CalcEditStateConstraint(boolean disabling) {
        super(disabling);
    }
}

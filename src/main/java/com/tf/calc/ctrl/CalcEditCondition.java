/*
 * Subclasses FormulaEditCondition with no overrides and holds a shared instance built with the
 * disabling flag set to true.
 */
package com.tf.calc.ctrl;

import com.tf.calc.view.ui.FormulaEditCondition;

/**
 * Another name of {@link FormulaEditCondition}.
 */
public class CalcEditCondition extends FormulaEditCondition {

    public static final CalcEditCondition INSTANCE = new CalcEditCondition(true);

    protected CalcEditCondition(boolean disabling) {
        super(disabling);
    }
}

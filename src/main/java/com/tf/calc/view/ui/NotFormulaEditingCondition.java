/*
 * Inherits FormulaEditCondition's equals-sign test unchanged; INSTANCE also passes true as the
 * disabling flag.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link FormulaEditCondition}.
 */
public class NotFormulaEditingCondition extends FormulaEditCondition {

    public static final NotFormulaEditingCondition INSTANCE = new NotFormulaEditingCondition(true);

    protected NotFormulaEditingCondition(boolean disabling) {
        super(disabling);
    }
}

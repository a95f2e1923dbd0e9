/*
 * Keeps FormulaEditCondition's equals-sign test unchanged and overrides nothing; its shared
 * INSTANCE also passes true as the disabling flag.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link FormulaEditCondition}.
 */
public class FormulaEditController extends FormulaEditCondition {

    public static final FormulaEditController INSTANCE = new FormulaEditController(true);

    protected FormulaEditController(boolean disabling) {
        super(disabling);
    }
}

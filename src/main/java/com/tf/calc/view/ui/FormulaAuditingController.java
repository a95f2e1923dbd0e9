/*
 * Overrides nothing in the cvcalc SheetCondition; the shared INSTANCE is built with the disabling
 * flag false, and the constructor forwards it untouched.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link com.tf.cvcalc.view.ui.SheetCondition}.
 */
public class FormulaAuditingController extends com.tf.cvcalc.view.ui.SheetCondition {

    public static final FormulaAuditingController INSTANCE = new FormulaAuditingController(false);

    protected FormulaAuditingController(boolean disabling) {
        super(disabling);
    }
}

/*
 * Reuses the cvcalc SheetCondition check unchanged; its single shared instance passes a false
 * disabling flag to the superclass.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link com.tf.cvcalc.view.ui.SheetCondition}.
 */
public class FormulaAuditEnabler extends com.tf.cvcalc.view.ui.SheetCondition {

    public static final FormulaAuditEnabler INSTANCE = new FormulaAuditEnabler(false);

    protected FormulaAuditEnabler(boolean disabling) {
        super(disabling);
    }
}

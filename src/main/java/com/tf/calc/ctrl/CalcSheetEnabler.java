/*
 * Extends SheetCondition unchanged and keeps a shared INSTANCE that passes false for disabling to
 * the base constructor.
 */
package com.tf.calc.ctrl;

import com.tf.cvcalc.view.ui.SheetCondition;

/**
 * Another name of {@link SheetCondition}.
 */
public class CalcSheetEnabler extends SheetCondition {

    public static final CalcSheetEnabler INSTANCE = new CalcSheetEnabler(false);

    protected CalcSheetEnabler(boolean disabling) {
        super(disabling);
    }
}

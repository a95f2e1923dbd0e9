/*
 * Exposes SheetProtectionCondition under another name; its shared INSTANCE is built with the
 * disabling flag set to true.
 */
package com.tf.calc.view.ui;

import com.tf.cvcalc.view.ui.SheetProtectionCondition;

/**
 * Another name of {@link SheetProtectionCondition}.
 */
public class CalcViewUpdater extends SheetProtectionCondition {
    public static final CalcViewUpdater INSTANCE = new CalcViewUpdater(true);

    protected CalcViewUpdater(boolean disabling) {
        super(disabling);
    }
}

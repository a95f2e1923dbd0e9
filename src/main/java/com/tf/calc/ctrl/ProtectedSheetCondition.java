/*
 * Extends SheetProtectionCondition without overrides; its shared INSTANCE passes true for
 * disabling, the opposite of SheetProtectedController, which passes false.
 */
package com.tf.calc.ctrl;

import com.tf.cvcalc.view.ui.SheetProtectionCondition;

/**
 * Another name of {@link SheetProtectionCondition}.
 */
public class ProtectedSheetCondition extends SheetProtectionCondition {
    public static final ProtectedSheetCondition INSTANCE = new ProtectedSheetCondition(true);

    protected ProtectedSheetCondition(boolean disabling) {
        super(disabling);
    }
}

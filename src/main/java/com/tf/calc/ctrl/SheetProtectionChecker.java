/*
 * Extends SheetProtectionCondition without overrides; the shared INSTANCE passes true as
 * disabling, where SheetProtectedController passes false to the same constructor.
 */
package com.tf.calc.ctrl;

import com.tf.cvcalc.view.ui.SheetProtectionCondition;

/**
 * Another name of {@link SheetProtectionCondition}.
 */
public class SheetProtectionChecker extends SheetProtectionCondition {
    public static final SheetProtectionChecker INSTANCE = new SheetProtectionChecker(true);

    protected SheetProtectionChecker(boolean disabling) {
        super(disabling);
    }
}

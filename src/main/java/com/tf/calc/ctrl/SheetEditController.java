/*
 * Subclasses SheetProtectionCondition with no overrides; its shared INSTANCE passes true for
 * disabling, unlike SheetProtectedController, which passes false to the same base.
 */
package com.tf.calc.ctrl;

import com.tf.cvcalc.view.ui.SheetProtectionCondition;

/**
 * Another name of {@link SheetProtectionCondition}.
 */
public class SheetEditController extends SheetProtectionCondition {

    public static final SheetEditController INSTANCE = new SheetEditController(true);

    protected SheetEditController(boolean disabling) {
        super(disabling);
    }
}

package com.tf.calc.ctrl;

import com.tf.cvcalc.view.ui.SheetProtectionCondition;

/**
 * Another name of {@link SheetProtectionCondition}: enables its actions while the active sheet is
 * protected.
 */
public class SheetProtectedController extends SheetProtectionCondition {

    /**
     * This passes disabling false, while the other SheetProtectionCondition aliases in this
     * package pass true.
     */
    public static final SheetProtectedController INSTANCE = new SheetProtectedController(false);

    protected SheetProtectedController(boolean disabling) {
        super(disabling);
    }
}

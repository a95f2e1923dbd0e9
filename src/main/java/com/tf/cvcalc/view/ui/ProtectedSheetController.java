package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link SheetProtectionCondition}.
 */
public class ProtectedSheetController extends SheetProtectionCondition {
    public static final ProtectedSheetController INSTANCE = new ProtectedSheetController(true);

    protected ProtectedSheetController(boolean disabling) {
        super(disabling);
    }
}

/*
 * Same test as SheetProtectionCondition, whether the active sheet is protected, shared through one
 * INSTANCE with flag true.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link SheetProtectionCondition}.
 */
public class ProtectedSheetSelector extends SheetProtectionCondition {
    public static final ProtectedSheetSelector INSTANCE = new ProtectedSheetSelector(true);

    protected ProtectedSheetSelector(boolean disabling) {
        super(disabling);
    }
}

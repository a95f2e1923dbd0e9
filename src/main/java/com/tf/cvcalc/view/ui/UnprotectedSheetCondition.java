/*
 * Adds no logic to SheetProtectionCondition's protected-sheet test; callers share INSTANCE, built
 * with disabling flag true.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link SheetProtectionCondition}.
 */
public class UnprotectedSheetCondition extends SheetProtectionCondition {

    public static final UnprotectedSheetCondition INSTANCE = new UnprotectedSheetCondition(true);

    protected UnprotectedSheetCondition(boolean disabling) {
        super(disabling);
    }
}

/*
 * Holds when SheetProtectionCondition does, the active sheet being protected; one INSTANCE with
 * flag true.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link SheetProtectionCondition}.
 */
public class UnprotectedCondition extends SheetProtectionCondition {
    public static final UnprotectedCondition INSTANCE = new UnprotectedCondition(true);

    protected UnprotectedCondition(boolean disabling) {
        super(disabling);
    }
}

/*
 * Inherits SheetProtectionCondition's protected-sheet test unchanged; its single INSTANCE passes
 * true as the disabling flag.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link SheetProtectionCondition}.
 */
public class ProtectionCheck extends SheetProtectionCondition {
    public static final ProtectionCheck INSTANCE = new ProtectionCheck(true);

    protected ProtectionCheck(boolean disabling) {
        super(disabling);
    }
}

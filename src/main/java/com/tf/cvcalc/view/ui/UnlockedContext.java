/*
 * Inherits SheetProtectionCondition's protected-sheet test unchanged; INSTANCE passes true as
 * disabling flag.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link SheetProtectionCondition}.
 */
public class UnlockedContext extends SheetProtectionCondition {
    public static final UnlockedContext INSTANCE = new UnlockedContext(true);

    protected UnlockedContext(boolean disabling) {
        super(disabling);
    }
}

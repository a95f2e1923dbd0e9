/*
 * Gives the rule of SheetProtectionCondition another name in this package.
 */
package com.tf.cvcalc.ctrl;

import com.tf.cvcalc.view.ui.SheetProtectionCondition;

/**
 * Another name of {@link SheetProtectionCondition}.
 */
public class ProtectionChecker extends SheetProtectionCondition {
    /**
     * The shared instance passes true as the disabling flag to its superclass.
     */
    public static final ProtectionChecker INSTANCE = new ProtectionChecker(true);

    protected ProtectionChecker(boolean disabling) {
        super(disabling);
    }
}

/*
 * Inherits SheetProtectionCondition unchanged; its shared INSTANCE passes true, not false, as the
 * disabling flag to the parent.
 */
package com.tf.cvcalc.ctrl;

import com.tf.cvcalc.view.ui.SheetProtectionCondition;

/**
 * Another name of {@link SheetProtectionCondition}.
 */
public class UnprotectedType extends SheetProtectionCondition {
    public static final UnprotectedType INSTANCE = new UnprotectedType(true);

    protected UnprotectedType(boolean disabling) {
        super(disabling);
    }
}

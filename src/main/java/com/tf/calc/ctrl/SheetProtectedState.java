/*
 * Adds nothing to SheetProtectionCondition; its shared instance is held in STATE rather than
 * INSTANCE and passes true for disabling.
 */
package com.tf.calc.ctrl;

import com.tf.cvcalc.view.ui.SheetProtectionCondition;

/**
 * Another name of {@link SheetProtectionCondition}.
 */
public class SheetProtectedState extends SheetProtectionCondition {

    public static final SheetProtectedState STATE = new SheetProtectedState(true);

    protected SheetProtectedState(boolean disabling) {
        super(disabling);
    }
}

/*
 * Overrides nothing in SheetProtectionCondition; it only fixes the constructor flag.
 */
package com.tf.calc.view.ui;

import com.tf.cvcalc.view.ui.SheetProtectionCondition;

/**
 * Another name of {@link SheetProtectionCondition}.
 */
public class UnprotectedSheetState extends SheetProtectionCondition {

    /**
     * Shared instance built with disabling true, as ProtectionStateController's is.
     */
    public static final UnprotectedSheetState INSTANCE = new UnprotectedSheetState(true);

    protected UnprotectedSheetState(boolean disabling) {
        super(disabling);
    }
}

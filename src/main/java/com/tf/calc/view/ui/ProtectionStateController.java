/*
 * Keeps SheetProtectionCondition's behaviour unchanged and only fixes the constructor flag.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link com.tf.cvcalc.view.ui.SheetProtectionCondition}.
 */
public class ProtectionStateController extends com.tf.cvcalc.view.ui.SheetProtectionCondition {

    /**
     * Unlike the pivot aliases, this shared instance passes disabling as true.
     */
    public static final ProtectionStateController INSTANCE = new ProtectionStateController(true);

    protected ProtectionStateController(boolean disabling) {
        super(disabling);
    }
}

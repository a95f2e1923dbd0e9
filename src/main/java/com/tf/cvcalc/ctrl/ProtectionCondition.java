/*
 * Another name of SheetProtectionCondition, kept as one shared instance.
 */
package com.tf.cvcalc.ctrl;

import com.tf.cvcalc.view.ui.SheetProtectionCondition;

/**
 * Another name of {@link SheetProtectionCondition}.
 */
public class ProtectionCondition extends SheetProtectionCondition {

    /**
     * Passes true as the disabling flag, as ProtectionChecker does.
     */
    public static final ProtectionCondition INSTANCE = new ProtectionCondition(true);

    /**
     * Protected, so further names can subclass it and choose their own disabling flag.
     */
    protected ProtectionCondition(boolean disabling) {
        super(disabling);
    }
}

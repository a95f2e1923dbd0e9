/*
 * Another name of SheetProtectionCondition in this package.
 */
package com.tf.cvcalc.ctrl;

import com.tf.cvcalc.view.ui.SheetProtectionCondition;

/**
 * Another name of {@link SheetProtectionCondition}.
 */
public class ProtectionTask extends SheetProtectionCondition {

    /**
     * The shared instance is built with the disabling flag set to true.
     */
    public static final ProtectionTask INSTANCE = new ProtectionTask(true);

    protected ProtectionTask(boolean disabling) {
        super(disabling);
    }
}

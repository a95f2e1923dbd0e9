/*
 * Holds exactly when SheetProtectionCondition does: a window is active and its sheet protected;
 * INSTANCE passes true.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link SheetProtectionCondition}.
 */
public class ProtectionUpdater extends SheetProtectionCondition {
    public static final ProtectionUpdater INSTANCE = new ProtectionUpdater(true);

    protected ProtectionUpdater(boolean disabling) {
        super(disabling);
    }
}

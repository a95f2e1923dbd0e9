/*
 * Adds no logic to SheetProtectionCondition; holds when the active sheet is protected, INSTANCE
 * passes true.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link SheetProtectionCondition}.
 */
public class SheetProtectionControl extends SheetProtectionCondition {

    public static final SheetProtectionControl INSTANCE = new SheetProtectionControl(true);

    protected SheetProtectionControl(boolean disabling) {
        super(disabling);
    }
}

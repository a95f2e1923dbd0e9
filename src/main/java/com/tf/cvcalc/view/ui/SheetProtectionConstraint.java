/*
 * Inherits SheetProtectionCondition's protected-sheet test unchanged; callers share one INSTANCE
 * whose disabling flag is true.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link SheetProtectionCondition}.
 */
public class SheetProtectionConstraint extends SheetProtectionCondition {

    public static final SheetProtectionConstraint INSTANCE = new SheetProtectionConstraint(true);

    protected SheetProtectionConstraint(boolean disabling) {
        super(disabling);
    }
}

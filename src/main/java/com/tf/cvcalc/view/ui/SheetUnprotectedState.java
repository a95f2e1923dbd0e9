/*
 * Same protected-sheet test as SheetProtectionCondition, unchanged; its single INSTANCE passes
 * true as disabling flag.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link SheetProtectionCondition}.
 */
public class SheetUnprotectedState extends SheetProtectionCondition {

    public static final SheetUnprotectedState INSTANCE = new SheetUnprotectedState(true);

    protected SheetUnprotectedState(boolean disabling) {
        super(disabling);
    }
}

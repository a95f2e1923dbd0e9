/*
 * Aliases SheetCondition of this package.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link SheetCondition}.
 */
public class ChartSheetCondition extends SheetCondition {

    /**
     * Shared instance, disabling false.
     */
    public static final ChartSheetCondition INSTANCE = new ChartSheetCondition(false);

    protected ChartSheetCondition(boolean disabling) {
        super(disabling);
    }
}

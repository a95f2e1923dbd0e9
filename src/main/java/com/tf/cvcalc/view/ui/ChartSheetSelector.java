/*
 * Another direct alias of SheetCondition.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link SheetCondition}.
 */
public class ChartSheetSelector extends SheetCondition {

    /**
     * Shared instance; disabling false.
     */
    public static final ChartSheetSelector INSTANCE = new ChartSheetSelector(false);

    protected ChartSheetSelector(boolean disabling) {
        super(disabling);
    }
}

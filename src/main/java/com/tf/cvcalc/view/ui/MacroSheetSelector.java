/*
 * Reuses SheetCondition's check unchanged through one shared instance constructed with disabling
 * false.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link SheetCondition}.
 */
public class MacroSheetSelector extends SheetCondition {

    public static final MacroSheetSelector INSTANCE = new MacroSheetSelector(false);

    protected MacroSheetSelector(boolean disabling) {
        super(disabling);
    }
}

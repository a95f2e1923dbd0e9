/*
 * Holds exactly when SheetCondition does, the active sheet being a worksheet; INSTANCE flag false.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link SheetCondition}.
 */
public class WorksheetCondition extends SheetCondition {
    public static final WorksheetCondition INSTANCE = new WorksheetCondition(false);

    protected WorksheetCondition(boolean disabling) {
        super(disabling);
    }
}

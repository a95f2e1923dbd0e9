/*
 * Decides in isSatisfied whether the active window's book has a worksheet as its active sheet;
 * INSTANCE uses disabling flag false.
 */
package com.tf.cvcalc.view.ui;

import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.ctrl.Condition;
import com.tf.cvcalc.view.WindowManager;

/**
 * Enables its actions while the active sheet is a worksheet.
 */
public class SheetCondition extends Condition {

    public static final SheetCondition INSTANCE = new SheetCondition(false);

    protected SheetCondition(boolean disabling) {
        super(disabling);
    }

    /**
     * {@inheritDoc}
     */
    public boolean isSatisfied() {
        // With no active window the && stops before getBook is reached, so the answer is false
        // rather than an exception.
        return WindowManager.getActiveWindow() != null
                && WindowManager.getActiveWindow().getBook().getActiveSheet().getSheetType() == Sheet.WORKSHEET;
    }
}

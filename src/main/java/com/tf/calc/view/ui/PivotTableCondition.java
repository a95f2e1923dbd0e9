package com.tf.calc.view.ui;

import com.tf.calc.view.CalcWindow;
import com.tf.cvcalc.ctrl.Condition;
import com.tf.cvcalc.view.WindowManager;

/**
 * Enables its actions while the active cell lies in a pivot table.
 */
public class PivotTableCondition extends Condition {

    public static final PivotTableCondition INSTANCE = new PivotTableCondition(false);

    protected PivotTableCondition(boolean disabling) {
        super(disabling);
    }

    /**
     * {@inheritDoc}
     */
    public boolean isSatisfied() {
        // Every alias of this class and the move conditions build on this test.
        CalcWindow w = WindowManager.getActiveWindow();
        // False when no window is active or the window has no pivot controller.
        return w != null && w.getPivotController() != null;
    }
}

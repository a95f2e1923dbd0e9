/*
 * Extends the ctrl SelectionCondition rather than PivotTableCondition and adds nothing; its shared
 * INSTANCE passes false.
 */
package com.tf.calc.view.ui;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class PivotRangeControl extends SelectionCondition {

    public static final PivotRangeControl INSTANCE = new PivotRangeControl(false);

    protected PivotRangeControl(boolean disabling) {
        super(disabling);
    }
}

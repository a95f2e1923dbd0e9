/*
 * Extends the ctrl SelectionCondition rather than PivotTableCondition and adds nothing; its shared
 * INSTANCE uses false.
 */
package com.tf.calc.view.ui;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class PivotAreaControl extends SelectionCondition {
    public static final PivotAreaControl INSTANCE = new PivotAreaControl(false);

    protected PivotAreaControl(boolean disabling) {
        super(disabling);
    }
}

/*
 * Extends the ctrl SelectionCondition, not PivotTableCondition; its shared object, built with
 * false, is exposed only as STATE.
 */
package com.tf.calc.view.ui;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class PivotSelectedState extends SelectionCondition {

    public static final PivotSelectedState STATE = new PivotSelectedState(false);

    protected PivotSelectedState(boolean disabling) {
        super(disabling);
    }
}

/*
 * Inherits SelectionCondition's check unchanged and exposes one shared instance, constructed with
 * the disabling flag false.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class PivotTableTask extends SelectionCondition {
    public static final PivotTableTask INSTANCE = new PivotTableTask(false);

    protected PivotTableTask(boolean disabling) {
        super(disabling);
    }
}

/*
 * Inherits EditingCondition's check unchanged and exposes one shared instance, constructed with
 * the disabling flag true.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.EditingCondition;

/**
 * Another name of {@link EditingCondition}.
 */
public class NotCellEditingCondition extends EditingCondition {

    public static final NotCellEditingCondition INSTANCE = new NotCellEditingCondition(true);

    protected NotCellEditingCondition(boolean disabling) {
        super(disabling);
    }
}

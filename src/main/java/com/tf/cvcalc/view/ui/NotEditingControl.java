/*
 * Inherits EditingCondition's check unchanged and offers its own shared instance, built with the
 * disabling flag true.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.EditingCondition;

/**
 * Another name of {@link EditingCondition}.
 */
public class NotEditingControl extends EditingCondition {

    public static final NotEditingControl INSTANCE = new NotEditingControl(true);

    protected NotEditingControl(boolean disabling) {
        super(disabling);
    }
}

/*
 * Inherits EditingCondition's check unchanged and offers one shared instance whose disabling flag
 * is true.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.EditingCondition;

/**
 * Another name of {@link EditingCondition}.
 */
public class EditingController extends EditingCondition {

    public static final EditingController INSTANCE = new EditingController(true);

    protected EditingController(boolean disabling) {
        super(disabling);
    }
}

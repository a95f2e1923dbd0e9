/*
 * Despite its name, this extends EditingCondition, not EditModeCondition.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.EditingCondition;

/**
 * Another name of {@link EditingCondition}.
 */
public class EditModeController extends EditingCondition {

    /**
     * The shared instance passes disabling true.
     */
    public static final EditModeController INSTANCE = new EditModeController(true);

    protected EditModeController(boolean disabling) {
        super(disabling);
    }
}

package com.tf.calc.view.ui;

import com.tf.cvcalc.ctrl.EditingCondition;

/**
 * Another name of {@link EditingCondition}.
 */
public class EditModeCondition extends EditingCondition {

    public static final EditModeCondition INSTANCE = new EditModeCondition(true);

    protected EditModeCondition(boolean disabling) {
        super(disabling);
    }
}

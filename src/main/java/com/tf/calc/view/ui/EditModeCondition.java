/*
 * Reuses the simple name of the cvcalc EditModeCondition it extends; its shared INSTANCE is built
 * with disabling true.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link com.tf.cvcalc.view.ui.EditModeCondition}.
 */
public class EditModeCondition extends com.tf.cvcalc.view.ui.EditModeCondition {

    public static final EditModeCondition INSTANCE = new EditModeCondition(true);

    protected EditModeCondition(boolean disabling) {
        super(disabling);
    }
}

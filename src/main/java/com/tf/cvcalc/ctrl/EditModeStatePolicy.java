/*
 * Names the rule of com.tf.cvcalc.view.ui.EditModeCondition in this package.
 */
package com.tf.cvcalc.ctrl;

/**
 * Another name of {@link com.tf.cvcalc.view.ui.EditModeCondition}.
 */
public class EditModeStatePolicy extends com.tf.cvcalc.view.ui.EditModeCondition {

    /**
     * The shared instance passes true as the disabling flag to its superclass.
     */
    public static final EditModeStatePolicy INSTANCE = new EditModeStatePolicy(true);

    protected EditModeStatePolicy(boolean disabling) {
        super(disabling);
    }
}

package com.tf.cvcalc.ctrl;

/**
 * Another name of {@link EditingCondition}.
 */
public class EditModeStatePolicy extends EditingCondition {

    public static final EditModeStatePolicy INSTANCE = new EditModeStatePolicy(true);

    protected EditModeStatePolicy(boolean disabling) {
        super(disabling);
    }
}

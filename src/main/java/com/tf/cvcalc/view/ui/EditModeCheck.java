package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link EditModeCondition}.
 */
public class EditModeCheck extends EditModeCondition {

    public static final EditModeCheck INSTANCE = new EditModeCheck(true);

    protected EditModeCheck(boolean disabling) {
        super(disabling);
    }
}

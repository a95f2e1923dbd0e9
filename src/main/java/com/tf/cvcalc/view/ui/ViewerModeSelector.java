package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link EditModeCondition}.
 */
public class ViewerModeSelector extends EditModeCondition {

    public static final ViewerModeSelector INSTANCE = new ViewerModeSelector(true);

    protected ViewerModeSelector(boolean disabling) {
        super(disabling);
    }
}

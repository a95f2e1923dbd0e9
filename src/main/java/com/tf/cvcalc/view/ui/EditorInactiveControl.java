/*
 * Inherits the EditModeCondition check unchanged and offers one shared instance built with the
 * disabling flag true.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link EditModeCondition}.
 */
public class EditorInactiveControl extends EditModeCondition {

    public static final EditorInactiveControl INSTANCE = new EditorInactiveControl(true);

    protected EditorInactiveControl(boolean disabling) {
        super(disabling);
    }
}

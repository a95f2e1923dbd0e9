package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.EditingCondition;

/**
 * Another name of {@link EditingCondition}.
 */
public class EditorStatePolicy extends EditingCondition {

    public static final EditorStatePolicy INSTANCE = new EditorStatePolicy(true);

    protected EditorStatePolicy(boolean disabling) {
        super(disabling);
    }
}

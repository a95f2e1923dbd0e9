package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.DocumentEditableCondition;

/**
 * Another name of {@link DocumentEditableCondition}.
 */
public class WritableType extends DocumentEditableCondition {
    public static final WritableType INSTANCE = new WritableType(false);

    protected WritableType(boolean disabling) {
        super(disabling);
    }
}

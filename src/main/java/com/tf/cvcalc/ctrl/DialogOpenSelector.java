/*
 * Names the rule of DialogCondition once more for the ctrl package.
 */
package com.tf.cvcalc.ctrl;

import com.tf.cvcalc.view.ui.DialogCondition;

/**
 * Another name of {@link DialogCondition}.
 */
public class DialogOpenSelector extends DialogCondition {
    /**
     * The shared instance is built with the disabling flag set to true.
     */
    public static final DialogOpenSelector INSTANCE = new DialogOpenSelector(true);

    protected DialogOpenSelector(boolean disabling) {
        super(disabling);
    }
}

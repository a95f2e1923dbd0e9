/*
 * Gives EditingCondition behaviour under another type; its shared INSTANCE passes true, not false,
 * as the disabling flag.
 */
package com.tf.calc.ctrl;

import com.tf.cvcalc.ctrl.EditingCondition;

/**
 * Another name of {@link EditingCondition}.
 */
public class TextBoxEditingSelector extends EditingCondition {
    public static final TextBoxEditingSelector INSTANCE = new TextBoxEditingSelector(true);

    protected TextBoxEditingSelector(boolean disabling) {
        super(disabling);
    }
}

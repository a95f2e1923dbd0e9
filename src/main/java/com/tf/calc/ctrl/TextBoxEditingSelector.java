package com.tf.calc.ctrl;

import com.tf.cvcalc.view.ui.EditModeCondition;

/**
 * Another name of {@link EditModeCondition}.
 */
public class TextBoxEditingSelector extends EditModeCondition {

    public static final TextBoxEditingSelector INSTANCE = new TextBoxEditingSelector(true);

    protected TextBoxEditingSelector(boolean disabling) {
        super(disabling);
    }
}

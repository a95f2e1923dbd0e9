package com.tf.calc.view.ui;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class FormControlSelector extends SelectionCondition {
    public static final FormControlSelector INSTANCE = new FormControlSelector(false);

    protected FormControlSelector(boolean disabling) {
        super(disabling);
    }
}

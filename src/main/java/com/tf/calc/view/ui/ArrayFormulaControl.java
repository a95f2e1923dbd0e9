/*
 * Exposes a SelectionCondition under another name, with one shared instance.
 */
package com.tf.calc.view.ui;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class ArrayFormulaControl extends SelectionCondition {

    public static final ArrayFormulaControl INSTANCE = new ArrayFormulaControl(false);

    /**
     * Protected so that subclasses, such as ArrayFormulaController, can pass their own flag.
     */
    protected ArrayFormulaControl(boolean disabling) {
        super(disabling);
    }
}

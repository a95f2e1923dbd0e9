/*
 * Inherits SelectionCondition unchanged.
 */
package com.tf.calc.view.ui;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class TableSelectedController extends SelectionCondition {
    /**
     * Single shared instance; the protected constructor lets subclasses pick their own disabling
     * flag.
     */
    public static final TableSelectedController INSTANCE = new TableSelectedController(false);

    protected TableSelectedController(boolean disabling) {
        super(disabling);
    }
}

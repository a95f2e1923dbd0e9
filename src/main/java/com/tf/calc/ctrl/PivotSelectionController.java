/*
 * Subclasses PivotTableCondition without overrides; the shared INSTANCE is built by passing false
 * as disabling, and the constructor stays protected for subclasses.
 */
package com.tf.calc.ctrl;

import com.tf.calc.view.ui.PivotTableCondition;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotSelectionController extends PivotTableCondition {

    public static final PivotSelectionController INSTANCE = new PivotSelectionController(false);

    protected PivotSelectionController(boolean disabling) {
        super(disabling);
    }
}

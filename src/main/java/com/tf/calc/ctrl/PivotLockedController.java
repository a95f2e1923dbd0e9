/*
 * Adds nothing to PivotTableCondition; one shared INSTANCE is created through the protected
 * constructor with false given as the disabling flag.
 */
package com.tf.calc.ctrl;

import com.tf.calc.view.ui.PivotTableCondition;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotLockedController extends PivotTableCondition {

    public static final PivotLockedController INSTANCE = new PivotLockedController(false);

    protected PivotLockedController(boolean disabling) {
        super(disabling);
    }
}

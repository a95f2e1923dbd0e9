/*
 * Extends the ctrl SelectionCondition, not PivotTableCondition, and adds nothing; INSTANCE passes
 * false as the disabling flag.
 */
package com.tf.calc.view.ui;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class PivotEditCondition extends SelectionCondition {
    public static final PivotEditCondition INSTANCE = new PivotEditCondition(false);

    protected PivotEditCondition(boolean disabling) {
        super(disabling);
    }
}

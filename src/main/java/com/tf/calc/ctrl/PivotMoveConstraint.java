/*
 * Extends PivotTableCondition with no overrides; its shared INSTANCE passes false for disabling,
 * and subclasses may reuse the protected constructor.
 */
package com.tf.calc.ctrl;

import com.tf.calc.view.ui.PivotTableCondition;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotMoveConstraint extends PivotTableCondition {

    public static final PivotMoveConstraint INSTANCE = new PivotMoveConstraint(false);

    protected PivotMoveConstraint(boolean disabling) {
        super(disabling);
    }
}

package com.tf.calc.view.ui;

import com.tf.cvcalc.view.ui.OutlineCondition;

/**
 * Enables Show Detail while the sheet has groups, or the active cell lies in a pivot table, whose
 * items show their detail too.
 */
public class NoOutlineSelector extends OutlineCondition {
    public static final NoOutlineSelector INSTANCE = new NoOutlineSelector(false);

    protected NoOutlineSelector(boolean disabling) {
        super(disabling);
    }

    /**
     * Short-circuits, so the pivot check runs only when the outline check fails.
     */
    @Override
    public boolean isSatisfied() {
        return super.isSatisfied() || PivotTableCondition.INSTANCE.isSatisfied();
    }
}

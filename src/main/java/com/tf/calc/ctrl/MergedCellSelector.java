/*
 * Adds nothing to SelectionCondition; one shared INSTANCE is constructed here with the disabling
 * flag passed as false.
 */
package com.tf.calc.ctrl;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class MergedCellSelector extends SelectionCondition {

    public static final MergedCellSelector INSTANCE = new MergedCellSelector(false);

    protected MergedCellSelector(boolean disabling) {
        super(disabling);
    }
}

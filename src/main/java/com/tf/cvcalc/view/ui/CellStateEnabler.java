/*
 * Despite its name, this is simply a SelectionCondition alias.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class CellStateEnabler extends SelectionCondition {

    /**
     * Its shared instance, with disabling false.
     */
    public static final CellStateEnabler INSTANCE = new CellStateEnabler(false);

    protected CellStateEnabler(boolean disabling) {
        super(disabling);
    }
}

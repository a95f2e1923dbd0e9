/*
 * An EditingCondition alias whose shared instance is named STATE, not INSTANCE.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.EditingCondition;

/**
 * Another name of {@link EditingCondition}.
 */
public class CellEditingState extends EditingCondition {

    /**
     * Callers must refer to STATE; disabling is true.
     */
    public static final CellEditingState STATE = new CellEditingState(true);

    protected CellEditingState(boolean disabling) {
        super(disabling);
    }
}

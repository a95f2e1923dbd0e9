/*
 * A further EditingCondition alias with one shared instance.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.EditingCondition;

/**
 * Another name of {@link EditingCondition}.
 */
public class CellEditModeChecker extends EditingCondition {
    /**
     * Built with disabling true; the class adds no state or checks of its own.
     */
    public static final CellEditModeChecker INSTANCE = new CellEditModeChecker(true);

    protected CellEditModeChecker(boolean disabling) {
        super(disabling);
    }
}

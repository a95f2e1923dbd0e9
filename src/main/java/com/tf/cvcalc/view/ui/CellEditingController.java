/*
 * One more EditingCondition alias.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.EditingCondition;

/**
 * Another name of {@link EditingCondition}.
 */
public class CellEditingController extends EditingCondition {

    /**
     * The shared instance passes disabling true; the protected constructor lets subclasses choose
     * another value.
     */
    public static final CellEditingController INSTANCE = new CellEditingController(true);

    protected CellEditingController(boolean disabling) {
        super(disabling);
    }
}

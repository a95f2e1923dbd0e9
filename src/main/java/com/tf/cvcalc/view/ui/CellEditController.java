/*
 * Another EditingCondition rule, kept as one shared object.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.EditingCondition;

/**
 * Another name of {@link EditingCondition}.
 */
public class CellEditController extends EditingCondition {

    /**
     * Disabling flag true, passed unchanged to EditingCondition by the constructor.
     */
    public static final CellEditController INSTANCE = new CellEditController(true);

    protected CellEditController(boolean disabling) {
        super(disabling);
    }
}

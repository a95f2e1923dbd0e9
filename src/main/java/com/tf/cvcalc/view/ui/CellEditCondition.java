/*
 * Shares one EditingCondition rule under this name.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.EditingCondition;

/**
 * Another name of {@link EditingCondition}.
 */
public class CellEditCondition extends EditingCondition {

    /**
     * Disabling is true; the protected constructor lets only this package and subclasses make
     * more.
     */
    public static final CellEditCondition INSTANCE = new CellEditCondition(true);

    protected CellEditCondition(boolean disabling) {
        super(disabling);
    }
}

/*
 * A shared EditingCondition rule under this name.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.EditingCondition;

/**
 * Another name of {@link EditingCondition}.
 */
public class CellEditCheck extends EditingCondition {

    /**
     * Created with disabling true, which the constructor hands on unchanged.
     */
    public static final CellEditCheck INSTANCE = new CellEditCheck(true);

    protected CellEditCheck(boolean disabling) {
        super(disabling);
    }
}

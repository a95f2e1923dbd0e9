/*
 * Holds an EditingCondition rule under this name.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.EditingCondition;

/**
 * Another name of {@link EditingCondition}.
 */
public class CellEditingSelector extends EditingCondition {

    /**
     * The single shared instance, with disabling true and no behaviour beyond what
     * EditingCondition gives.
     */
    public static final CellEditingSelector INSTANCE = new CellEditingSelector(true);

    protected CellEditingSelector(boolean disabling) {
        super(disabling);
    }
}

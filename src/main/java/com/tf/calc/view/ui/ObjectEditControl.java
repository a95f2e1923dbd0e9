/*
 * Reuses the ctrl EditingCondition unchanged; its shared INSTANCE is constructed with the
 * disabling flag true.
 */
package com.tf.calc.view.ui;

import com.tf.cvcalc.ctrl.EditingCondition;

/**
 * Another name of {@link EditingCondition}.
 */
public class ObjectEditControl extends EditingCondition {
    public static final ObjectEditControl INSTANCE = new ObjectEditControl(true);

    protected ObjectEditControl(boolean disabling) {
        super(disabling);
    }
}

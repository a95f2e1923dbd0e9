/*
 * Overrides nothing in DocumentEditableCondition; only the constructor flag is chosen here.
 */
package com.tf.calc.view.ui;

import com.tf.cvcalc.ctrl.DocumentEditableCondition;

/**
 * Another name of {@link DocumentEditableCondition}.
 */
public class SharedBookControl extends DocumentEditableCondition {
    /**
     * One shared instance, built with disabling set to false.
     */
    public static final SharedBookControl INSTANCE = new SharedBookControl(false);

    protected SharedBookControl(boolean disabling) {
        super(disabling);
    }
}

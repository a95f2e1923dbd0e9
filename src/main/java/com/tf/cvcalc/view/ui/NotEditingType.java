/*
 * Reuses EditingCondition's check unchanged; its single shared instance is created with the
 * disabling flag set to true.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.EditingCondition;

/**
 * Another name of {@link EditingCondition}.
 */
public class NotEditingType extends EditingCondition {
    public static final NotEditingType INSTANCE = new NotEditingType(true);

    protected NotEditingType(boolean disabling) {
        super(disabling);
    }
}

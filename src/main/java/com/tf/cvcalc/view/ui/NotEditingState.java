/*
 * Applies EditingCondition's check as it stands through its own shared instance, built with the
 * disabling flag true.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.EditingCondition;

/**
 * Another name of {@link EditingCondition}.
 */
public class NotEditingState extends EditingCondition {

    public static final NotEditingState INSTANCE = new NotEditingState(true);

    protected NotEditingState(boolean disabling) {
        super(disabling);
    }
}

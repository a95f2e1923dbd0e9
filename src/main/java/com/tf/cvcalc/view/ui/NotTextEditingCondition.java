/*
 * Inherits EditingCondition's check as it stands and exposes one shared instance, constructed with
 * the disabling flag true.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.EditingCondition;

/**
 * Another name of {@link EditingCondition}.
 */
public class NotTextEditingCondition extends EditingCondition {

    public static final NotTextEditingCondition INSTANCE = new NotTextEditingCondition(true);

    protected NotTextEditingCondition(boolean disabling) {
        super(disabling);
    }
}

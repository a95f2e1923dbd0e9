/*
 * Reuses SelectionCondition's check unchanged through its own shared instance, created with the
 * disabling flag set to false.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class ObjectStateEnabler extends SelectionCondition {

    public static final ObjectStateEnabler INSTANCE = new ObjectStateEnabler(false);

    protected ObjectStateEnabler(boolean disabling) {
        super(disabling);
    }
}

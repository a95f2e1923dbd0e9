/*
 * Inherits SelectionCondition's check unchanged; its one shared instance is named STATE, not
 * INSTANCE, and uses disabling false.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class ObjectSelectedState extends SelectionCondition {

    public static final ObjectSelectedState STATE = new ObjectSelectedState(false);

    protected ObjectSelectedState(boolean disabling) {
        super(disabling);
    }
}

/*
 * Applies SelectionCondition's check as it stands, through one shared instance created with the
 * disabling flag false.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class ObjectSelectionPolicy extends SelectionCondition {

    public static final ObjectSelectionPolicy INSTANCE = new ObjectSelectionPolicy(false);

    protected ObjectSelectionPolicy(boolean disabling) {
        super(disabling);
    }
}

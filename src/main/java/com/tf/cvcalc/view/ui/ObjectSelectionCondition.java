/*
 * Inherits SelectionCondition's check as it stands and exposes one shared instance, constructed
 * with the disabling flag false.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class ObjectSelectionCondition extends SelectionCondition {

    public static final ObjectSelectionCondition INSTANCE = new ObjectSelectionCondition(false);

    protected ObjectSelectionCondition(boolean disabling) {
        super(disabling);
    }
}

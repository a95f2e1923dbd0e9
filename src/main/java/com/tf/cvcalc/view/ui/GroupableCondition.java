/*
 * Inherits SelectionCondition's check unchanged and exposes one shared instance, constructed with
 * the disabling flag false.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class GroupableCondition extends SelectionCondition {
    public static final GroupableCondition INSTANCE = new GroupableCondition(false);

    protected GroupableCondition(boolean disabling) {
        super(disabling);
    }
}

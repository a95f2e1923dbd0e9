/*
 * Inherits SelectionCondition's check unchanged and exposes one shared instance, constructed with
 * the disabling flag set to false.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class NotObjectSelectedCondition extends SelectionCondition {

    public static final NotObjectSelectedCondition INSTANCE = new NotObjectSelectedCondition(false);

    protected NotObjectSelectedCondition(boolean disabling) {
        super(disabling);
    }
}

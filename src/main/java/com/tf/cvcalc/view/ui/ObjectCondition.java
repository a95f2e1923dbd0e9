/*
 * Inherits SelectionCondition's check unchanged and exposes one shared instance, built with the
 * disabling flag false.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class ObjectCondition extends SelectionCondition {

    public static final ObjectCondition INSTANCE = new ObjectCondition(false);

    protected ObjectCondition(boolean disabling) {
        super(disabling);
    }
}

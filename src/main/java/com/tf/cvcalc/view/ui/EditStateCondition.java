/*
 * Despite its name, a BookOpenCondition alias rather than an editing one.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.BookOpenCondition;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class EditStateCondition extends BookOpenCondition {

    /**
     * Its shared instance, created with disabling false.
     */
    public static final EditStateCondition INSTANCE = new EditStateCondition(false);

    protected EditStateCondition(boolean disabling) {
        super(disabling);
    }
}

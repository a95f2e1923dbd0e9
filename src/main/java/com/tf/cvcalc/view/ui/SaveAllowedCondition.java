/*
 * Behaves as BookOpenCondition does; the only addition is a shared INSTANCE whose disabling flag
 * is false.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.BookOpenCondition;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class SaveAllowedCondition extends BookOpenCondition {

    public static final SaveAllowedCondition INSTANCE = new SaveAllowedCondition(false);

    protected SaveAllowedCondition(boolean disabling) {
        super(disabling);
    }
}

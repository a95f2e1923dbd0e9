/*
 * Inherits BookOpenCondition's check unchanged and offers its own shared instance, built with the
 * disabling flag false.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.BookOpenCondition;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class LinkableCondition extends BookOpenCondition {
    public static final LinkableCondition INSTANCE = new LinkableCondition(false);

    protected LinkableCondition(boolean disabling) {
        super(disabling);
    }
}

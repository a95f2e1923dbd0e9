/*
 * Inherits SelectionCondition's check unchanged and exposes one shared instance, created with the
 * disabling flag false.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class ImageCondition extends SelectionCondition {

    public static final ImageCondition INSTANCE = new ImageCondition(false);

    protected ImageCondition(boolean disabling) {
        super(disabling);
    }
}

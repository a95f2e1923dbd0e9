/*
 * Gives the rule of DialogCondition another name in this package.
 */
package com.tf.cvcalc.ctrl;

import com.tf.cvcalc.view.ui.DialogCondition;

/**
 * Another name of {@link DialogCondition}.
 */
public class ModalController extends DialogCondition {

    /**
     * The shared instance passes true as the disabling flag to its superclass.
     */
    public static final ModalController INSTANCE = new ModalController(true);

    protected ModalController(boolean disabling) {
        super(disabling);
    }
}

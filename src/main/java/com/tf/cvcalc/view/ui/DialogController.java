/*
 * Extends DialogCondition, so it uses the same modal-dialog scan.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link DialogCondition}.
 */
public class DialogController extends DialogCondition {

    /**
     * Its own instance, with disabling true.
     */
    public static final DialogController INSTANCE = new DialogController(true);

    protected DialogController(boolean disabling) {
        super(disabling);
    }
}

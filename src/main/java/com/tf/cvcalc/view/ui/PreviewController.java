/*
 * Inherits NormalViewCondition's normal-view test unchanged; PreviewModeController extends this
 * class, which the protected constructor allows.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link NormalViewCondition}.
 */
public class PreviewController extends NormalViewCondition {

    public static final PreviewController INSTANCE = new PreviewController(false);

    protected PreviewController(boolean disabling) {
        super(disabling);
    }
}

/*
 * Inherits NormalViewCondition's normal-view test through PreviewController, with its own shared
 * instance using disabling false.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link PreviewController}.
 */
public class PreviewModeController extends PreviewController {
    public static final PreviewModeController INSTANCE = new PreviewModeController(false);

    protected PreviewModeController(boolean disabling) {
        super(disabling);
    }
}

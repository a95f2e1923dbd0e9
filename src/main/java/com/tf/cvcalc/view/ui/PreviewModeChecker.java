/*
 * Inherits NormalViewCondition's test: false with no active window, true while its book view shows
 * normal view.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link NormalViewCondition}.
 */
public class PreviewModeChecker extends NormalViewCondition {
    public static final PreviewModeChecker INSTANCE = new PreviewModeChecker(false);

    protected PreviewModeChecker(boolean disabling) {
        super(disabling);
    }
}

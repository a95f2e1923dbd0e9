/*
 * Overrides nothing, so every check comes from NormalViewCondition.
 */
package com.tf.calc.view.ui;

import com.tf.cvcalc.view.ui.NormalViewCondition;

/**
 * Another name of {@link NormalViewCondition}.
 */
public class PreviewModeSelector extends NormalViewCondition {
    /**
     * Single shared instance, built with the disabling flag false.
     */
    public static final PreviewModeSelector INSTANCE = new PreviewModeSelector(false);

    protected PreviewModeSelector(boolean disabling) {
        super(disabling);
    }
}

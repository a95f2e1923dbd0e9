/*
 * Gives the rule of CalculationStateControl another name in this package, with one shared
 * instance.
 */
package com.tf.cvcalc.ctrl;

import com.tf.cvcalc.view.ui.CalculationStateControl;

/**
 * Another name of {@link CalculationStateControl}.
 */
public class CalculationModeControl extends CalculationStateControl {

    /**
     * Passes true as the disabling flag to the superclass constructor.
     */
    public static final CalculationModeControl INSTANCE = new CalculationModeControl(true);

    protected CalculationModeControl(boolean disabling) {
        super(disabling);
    }
}

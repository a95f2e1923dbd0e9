/*
 * Subclass of CalculationStateControl with no logic of its own; INSTANCE passes true as disabling
 * flag.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link CalculationStateControl}.
 */
public class RecalculationControl extends CalculationStateControl {

    public static final RecalculationControl INSTANCE = new RecalculationControl(true);

    protected RecalculationControl(boolean disabling) {
        super(disabling);
    }
}

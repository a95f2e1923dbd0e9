/*
 * Adds nothing to the cvcalc view.ui MultiSelectionCondition; its shared INSTANCE passes true,
 * which the constructor forwards unchanged.
 */
package com.tf.calc.view.ui;

import com.tf.cvcalc.view.ui.MultiSelectionCondition;

/**
 * Another name of {@link MultiSelectionCondition}.
 */
public class MobileSelectionControl extends MultiSelectionCondition {

    public static final MobileSelectionControl INSTANCE = new MobileSelectionControl(true);

    protected MobileSelectionControl(boolean disabling) {
        super(disabling);
    }
}

/*
 * Applies SelectionCondition's check as it stands, through one static shared instance created with
 * disabling set to false.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class HeaderSelectionControl extends SelectionCondition {

    public static final HeaderSelectionControl INSTANCE = new HeaderSelectionControl(false);

    protected HeaderSelectionControl(boolean disabling) {
        super(disabling);
    }
}

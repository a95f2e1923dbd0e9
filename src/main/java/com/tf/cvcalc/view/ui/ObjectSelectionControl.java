package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class ObjectSelectionControl extends SelectionCondition {
    public static final ObjectSelectionControl INSTANCE = new ObjectSelectionControl(false);

    protected ObjectSelectionControl(boolean disabling) {
        super(disabling);
    }
}

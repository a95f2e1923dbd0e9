/*
 * Adds no logic to the imported ctrl SelectionCondition; callers share one INSTANCE constructed
 * with disabling flag false.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class ShapeSelectionPolicy extends SelectionCondition {

    public static final ShapeSelectionPolicy INSTANCE = new ShapeSelectionPolicy(false);

    protected ShapeSelectionPolicy(boolean disabling) {
        super(disabling);
    }
}

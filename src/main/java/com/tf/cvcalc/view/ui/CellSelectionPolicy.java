/*
 * A SelectionCondition rule offered under this name.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class CellSelectionPolicy extends SelectionCondition {

    /**
     * Its single instance is created with disabling false and adds nothing to SelectionCondition.
     */
    public static final CellSelectionPolicy INSTANCE = new CellSelectionPolicy(false);

    protected CellSelectionPolicy(boolean disabling) {
        super(disabling);
    }
}

/*
 * Inherits MultiSelectionCondition unchanged; unlike most conditions here, its shared INSTANCE
 * passes disabling true to its parent.
 */
package com.tf.cvcalc.ctrl;

import com.tf.cvcalc.view.ui.MultiSelectionCondition;

/**
 * Another name of {@link MultiSelectionCondition}.
 */
public class SingleCellCondition extends MultiSelectionCondition {
    public static final SingleCellCondition INSTANCE = new SingleCellCondition(true);

    protected SingleCellCondition(boolean disabling) {
        super(disabling);
    }
}

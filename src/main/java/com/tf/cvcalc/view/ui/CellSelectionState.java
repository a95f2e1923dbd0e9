/*
 * Another name under which a SelectionCondition rule is shared.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class CellSelectionState extends SelectionCondition {

    /**
     * Shared instance; the disabling flag false goes straight to the superclass.
     */
    public static final CellSelectionState INSTANCE = new CellSelectionState(false);

    protected CellSelectionState(boolean disabling) {
        super(disabling);
    }
}

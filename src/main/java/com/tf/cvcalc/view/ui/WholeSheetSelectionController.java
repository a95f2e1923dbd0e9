package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class WholeSheetSelectionController extends SelectionCondition {
    public static final WholeSheetSelectionController INSTANCE = new WholeSheetSelectionController(false);

    protected WholeSheetSelectionController(boolean disabling) {
        super(disabling);
    }
}

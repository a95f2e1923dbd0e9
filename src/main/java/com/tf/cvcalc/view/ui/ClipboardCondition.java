package com.tf.cvcalc.view.ui;

import com.tf.calc.view.action.ClipboardHelper;
import com.tf.cvcalc.ctrl.Condition;
import com.tf.cvcalc.view.edit.CutPasteState;

/**
 * Enables its actions while the clipboard holds something to paste: {@link #INSTANCE} any text
 * or cells, {@link #CELL_DATA} cells copied or cut in the program.
 */
public class ClipboardCondition extends Condition {

    public static final ClipboardCondition INSTANCE = new ClipboardCondition(false, false);

    public static final ClipboardCondition CELL_DATA = new ClipboardCondition(false, true);

    private final boolean cellsOnly;

    protected ClipboardCondition(boolean disabling, boolean cellsOnly) {
        super(disabling);
        this.cellsOnly = cellsOnly;
    }

    /**
     * {@inheritDoc}
     */
    public boolean isSatisfied() {
        Object state = ClipboardHelper.INSTANCE.getState();
        return cellsOnly ? state instanceof CutPasteState : state != null;
    }
}

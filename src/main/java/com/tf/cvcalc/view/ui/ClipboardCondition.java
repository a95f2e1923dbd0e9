package com.tf.cvcalc.view.ui;

import com.tf.calc.view.action.ClipboardHelper;
import com.tf.cvcalc.ctrl.Condition;

/**
 * Enables its actions while the clipboard may hold something to paste: {@link #INSTANCE} any text
 * or cells, {@link #CELL_DATA} cells copied or cut in the program. The system clipboard is not
 * asked, which may keep the program waiting.
 */
public class ClipboardCondition extends Condition {

    public static final ClipboardCondition INSTANCE = new ClipboardCondition(false, false);

    public static final ClipboardCondition CELL_DATA = new ClipboardCondition(false, true);

    /**
     * Fixed per instance; true limits the check to cells held by ClipboardHelper.
     */
    private final boolean cellsOnly;

    protected ClipboardCondition(boolean disabling, boolean cellsOnly) {
        super(disabling);
        this.cellsOnly = cellsOnly;
    }

    /**
     * {@inheritDoc}
     */
    public boolean isSatisfied() {
        // CELL_DATA needs cells held by ClipboardHelper; INSTANCE accepts any contents it reports.
        return cellsOnly ? ClipboardHelper.INSTANCE.getCells() != null : ClipboardHelper.INSTANCE.hasContents();
    }
}

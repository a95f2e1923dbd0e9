package com.tf.cvcalc.view.action;

/**
 * Selects the whole columns of the selection: {@link SelectionModeAction} for columns.
 */
public class SelectColumnAction extends SelectionModeAction {

    public static final SelectColumnAction INSTANCE = new SelectColumnAction();

    private SelectColumnAction() {
        // rows false, columns true: every row from 0 to MAX_ROWS - 1 of the selected columns.
        super(false, true);
    }
}

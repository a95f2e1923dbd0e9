package com.tf.cvcalc.view;

import com.tf.cvcalc.view.action.SelectionModeAction;

/**
 * The selections of whole parts of a sheet.
 */
public class SelectionActions extends SelectionModeAction {

    /** Selects the whole sheet. */
    public static final SelectionActions SELECT_ALL = new SelectionActions();

    /**
     * Private, so SELECT_ALL is the only instance there is.
     */
    private SelectionActions() {
        super(true, true);
    }
}

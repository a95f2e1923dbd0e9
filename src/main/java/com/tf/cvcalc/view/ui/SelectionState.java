/*
 * Plain subclass of the ctrl SelectionCondition; its shared object is STATE, constructed with the
 * disabling flag false.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class SelectionState extends SelectionCondition {

    public static final SelectionState STATE = new SelectionState(false);

    protected SelectionState(boolean disabling) {
        super(disabling);
    }
}

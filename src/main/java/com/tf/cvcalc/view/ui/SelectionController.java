/*
 * Extends ctrl SelectionCondition directly through the import, adding nothing; one shared INSTANCE
 * with disabling flag false.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class SelectionController extends SelectionCondition {

    public static final SelectionController INSTANCE = new SelectionController(false);

    protected SelectionController(boolean disabling) {
        super(disabling);
    }
}

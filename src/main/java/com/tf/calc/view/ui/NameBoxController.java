/*
 * Overrides nothing in the ctrl SelectionCondition; the shared INSTANCE is constructed with the
 * disabling flag false.
 */
package com.tf.calc.view.ui;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class NameBoxController extends SelectionCondition {

    public static final NameBoxController INSTANCE = new NameBoxController(false);

    protected NameBoxController(boolean disabling) {
        super(disabling);
    }
}

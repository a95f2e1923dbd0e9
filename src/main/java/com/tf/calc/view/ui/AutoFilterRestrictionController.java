/*
 * Exposes a SelectionCondition under another name, with one shared instance built with the
 * disabling flag false.
 */
package com.tf.calc.view.ui;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class AutoFilterRestrictionController extends SelectionCondition {
    public static final AutoFilterRestrictionController INSTANCE = new AutoFilterRestrictionController(false);

    protected AutoFilterRestrictionController(boolean disabling) {
        super(disabling);
    }
}

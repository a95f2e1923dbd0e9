/*
 * Exposes BookOpenCondition under another name; its shared object is held in STATE, not INSTANCE,
 * with disabling false.
 */
package com.tf.calc.view.ui;

import com.tf.cvcalc.ctrl.BookOpenCondition;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class FilterState extends BookOpenCondition {

    public static final FilterState STATE = new FilterState(false);

    protected FilterState(boolean disabling) {
        super(disabling);
    }
}

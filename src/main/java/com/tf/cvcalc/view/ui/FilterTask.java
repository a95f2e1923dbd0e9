/*
 * Reuses BookOpenCondition's check unchanged through a single shared instance whose disabling flag
 * is false.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.BookOpenCondition;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class FilterTask extends BookOpenCondition {
    public static final FilterTask INSTANCE = new FilterTask(false);

    protected FilterTask(boolean disabling) {
        super(disabling);
    }
}

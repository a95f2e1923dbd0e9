/*
 * Reuses this package's NotEditingCondition check, with one shared instance using disabling true,
 * as NotEditingCondition.INSTANCE does.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link NotEditingCondition}.
 */
public class EditingUpdater extends NotEditingCondition {
    public static final EditingUpdater INSTANCE = new EditingUpdater(true);

    protected EditingUpdater(boolean disabling) {
        super(disabling);
    }
}

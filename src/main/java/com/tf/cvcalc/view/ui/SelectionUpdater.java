/*
 * With no import, SelectionCondition here is this package's class, itself extending the ctrl one;
 * flag false.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link SelectionCondition}.
 */
public class SelectionUpdater extends SelectionCondition {
    public static final SelectionUpdater INSTANCE = new SelectionUpdater(false);

    protected SelectionUpdater(boolean disabling) {
        super(disabling);
    }
}

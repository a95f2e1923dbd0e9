/*
 * Reuses the SheetFocusContext check unchanged through one shared instance with disabling false.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link SheetFocusContext}.
 */
public class FocusTask extends SheetFocusContext {

    public static final FocusTask INSTANCE = new FocusTask(false);

    protected FocusTask(boolean disabling) {
        super(disabling);
    }
}

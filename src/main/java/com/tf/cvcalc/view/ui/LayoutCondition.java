/*
 * Passes, through NormalViewCondition's inherited test, while the active book view is in normal
 * view mode; disabling false.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link NormalViewCondition}.
 */
public class LayoutCondition extends NormalViewCondition {

    public static final LayoutCondition INSTANCE = new LayoutCondition(false);

    protected LayoutCondition(boolean disabling) {
        super(disabling);
    }
}

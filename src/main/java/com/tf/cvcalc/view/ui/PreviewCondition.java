/*
 * Inherits NormalViewCondition's test, so it passes while the active book view is in normal view.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link NormalViewCondition}.
 */
public class PreviewCondition extends NormalViewCondition {

    public static final PreviewCondition INSTANCE = new PreviewCondition(false);

    protected PreviewCondition(boolean disabling) {
        super(disabling);
    }
}

/*
 * Inherits NormalViewCondition's test, which passes only with an active window in normal view
 * mode; disabling false.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link NormalViewCondition}.
 */
public class NotPreviewCondition extends NormalViewCondition {

    public static final NotPreviewCondition INSTANCE = new NotPreviewCondition(false);

    protected NotPreviewCondition(boolean disabling) {
        super(disabling);
    }
}

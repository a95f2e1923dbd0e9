/*
 * Inherits NormalViewCondition's test, true only while the active book view shows normal view;
 * disabling false.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link NormalViewCondition}.
 */
public class ModeCondition extends NormalViewCondition {

    public static final ModeCondition INSTANCE = new ModeCondition(false);

    protected ModeCondition(boolean disabling) {
        super(disabling);
    }
}

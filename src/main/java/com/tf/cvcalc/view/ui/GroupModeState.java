/*
 * Inherits BookOpenCondition's check unchanged; its single shared instance is named STATE rather
 * than INSTANCE, with disabling false.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.BookOpenCondition;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class GroupModeState extends BookOpenCondition {

    public static final GroupModeState STATE = new GroupModeState(false);

    protected GroupModeState(boolean disabling) {
        super(disabling);
    }
}

/*
 * Leaves BookOpenCondition's test untouched; its shared INSTANCE is built with false, which the
 * protected constructor forwards.
 */
package com.tf.calc.view.ui;

import com.tf.cvcalc.ctrl.BookOpenCondition;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class GroupOutlineControl extends BookOpenCondition {
    public static final GroupOutlineControl INSTANCE = new GroupOutlineControl(false);

    protected GroupOutlineControl(boolean disabling) {
        super(disabling);
    }
}

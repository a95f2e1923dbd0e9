/*
 * Inherits BookOpenCondition's check unchanged and exposes one shared instance, constructed with
 * the disabling flag false.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.BookOpenCondition;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class GroupSheetCondition extends BookOpenCondition {
    public static final GroupSheetCondition INSTANCE = new GroupSheetCondition(false);

    protected GroupSheetCondition(boolean disabling) {
        super(disabling);
    }
}

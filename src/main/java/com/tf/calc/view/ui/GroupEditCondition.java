/*
 * Shares its name with the cvcalc view.ui GroupEditCondition but extends BookOpenCondition and
 * adds nothing; INSTANCE uses a false flag.
 */
package com.tf.calc.view.ui;

import com.tf.cvcalc.ctrl.BookOpenCondition;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class GroupEditCondition extends BookOpenCondition {

    public static final GroupEditCondition INSTANCE = new GroupEditCondition(false);

    protected GroupEditCondition(boolean disabling) {
        super(disabling);
    }
}

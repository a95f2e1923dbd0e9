package com.tf.calc.view.ui;

import com.tf.cvcalc.ctrl.BookOpenCondition;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class ReviewModeControl extends BookOpenCondition {
    public static final ReviewModeControl INSTANCE = new ReviewModeControl(false);

    protected ReviewModeControl(boolean disabling) {
        super(disabling);
    }
}

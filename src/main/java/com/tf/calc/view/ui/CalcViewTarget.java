/*
 * Another name for ActiveViewCondition, with one shared INSTANCE built with the disabling flag
 * false.
 */
package com.tf.calc.view.ui;

import com.tf.cvcalc.view.ui.ActiveViewCondition;

/**
 * Another name of {@link ActiveViewCondition}.
 */
public class CalcViewTarget extends ActiveViewCondition {

    public static final CalcViewTarget INSTANCE = new CalcViewTarget(false);

    protected CalcViewTarget(boolean disabling) {
        super(disabling);
    }
}

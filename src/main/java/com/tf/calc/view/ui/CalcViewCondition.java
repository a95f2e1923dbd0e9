/*
 * Exposes ActiveViewCondition under another name; INSTANCE is a shared object built with the
 * disabling flag false.
 */
package com.tf.calc.view.ui;

import com.tf.cvcalc.view.ui.ActiveViewCondition;

/**
 * Another name of {@link ActiveViewCondition}.
 */
public class CalcViewCondition extends ActiveViewCondition {

    public static final CalcViewCondition INSTANCE = new CalcViewCondition(false);

    protected CalcViewCondition(boolean disabling) {
        super(disabling);
    }
}

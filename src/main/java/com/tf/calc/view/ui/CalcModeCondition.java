/*
 * Exposes NormalViewCondition under another name; INSTANCE is a shared object built with the
 * disabling flag false.
 */
package com.tf.calc.view.ui;

import com.tf.cvcalc.view.ui.NormalViewCondition;

/**
 * Another name of {@link NormalViewCondition}.
 */
public class CalcModeCondition extends NormalViewCondition {

    public static final CalcModeCondition INSTANCE = new CalcModeCondition(false);

    protected CalcModeCondition(boolean disabling) {
        super(disabling);
    }
}

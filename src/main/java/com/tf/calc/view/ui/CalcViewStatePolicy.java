/*
 * Exposes ActiveViewCondition under a further name; its shared INSTANCE is built passing false as
 * the disabling flag.
 */
package com.tf.calc.view.ui;

import com.tf.cvcalc.view.ui.ActiveViewCondition;

/**
 * Another name of {@link ActiveViewCondition}.
 */
public class CalcViewStatePolicy extends ActiveViewCondition {

    public static final CalcViewStatePolicy INSTANCE = new CalcViewStatePolicy(false);

    protected CalcViewStatePolicy(boolean disabling) {
        super(disabling);
    }
}

/*
 * Gives ActiveViewCondition another name, with a shared INSTANCE whose disabling flag is false
 * when it is built.
 */
package com.tf.calc.view.ui;

import com.tf.cvcalc.view.ui.ActiveViewCondition;

/**
 * Another name of {@link ActiveViewCondition}.
 */
public class CalcViewController extends ActiveViewCondition {

    public static final CalcViewController INSTANCE = new CalcViewController(false);

    protected CalcViewController(boolean disabling) {
        super(disabling);
    }
}

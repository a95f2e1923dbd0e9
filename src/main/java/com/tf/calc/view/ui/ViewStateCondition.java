/*
 * No method is overridden, so NormalViewCondition decides; one shared INSTANCE carries disabling
 * false.
 */
package com.tf.calc.view.ui;

import com.tf.cvcalc.view.ui.NormalViewCondition;

/**
 * Another name of {@link NormalViewCondition}.
 */
public class ViewStateCondition extends NormalViewCondition {

    public static final ViewStateCondition INSTANCE = new ViewStateCondition(false);

    protected ViewStateCondition(boolean disabling) {
        super(disabling);
    }
}

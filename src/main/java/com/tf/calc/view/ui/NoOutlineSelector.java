package com.tf.calc.view.ui;

import com.tf.cvcalc.view.ui.OutlineCondition;

/**
 * Another name of {@link OutlineCondition}.
 */
public class NoOutlineSelector extends OutlineCondition {
    public static final NoOutlineSelector INSTANCE = new NoOutlineSelector(false);

    protected NoOutlineSelector(boolean disabling) {
        super(disabling);
    }
}

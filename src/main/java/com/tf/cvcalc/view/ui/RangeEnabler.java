/*
 * Extends the imported ctrl SelectionCondition, not this package's class of the same name;
 * INSTANCE uses flag false.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class RangeEnabler extends SelectionCondition {

    public static final RangeEnabler INSTANCE = new RangeEnabler(false);

    protected RangeEnabler(boolean disabling) {
        super(disabling);
    }
}

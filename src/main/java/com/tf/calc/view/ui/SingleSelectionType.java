/*
 * Same behaviour as MultiSelectionCondition, with no method overridden.
 */
package com.tf.calc.view.ui;

import com.tf.cvcalc.view.ui.MultiSelectionCondition;

/**
 * Another name of {@link MultiSelectionCondition}.
 */
public class SingleSelectionType extends MultiSelectionCondition {
    /**
     * Shared instance built with disabling true, matching SingleAreaCondition's flag.
     */
    public static final SingleSelectionType INSTANCE = new SingleSelectionType(true);

    protected SingleSelectionType(boolean disabling) {
        super(disabling);
    }
}

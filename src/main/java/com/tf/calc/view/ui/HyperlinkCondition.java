/*
 * Overrides nothing in the ctrl SelectionCondition; its one shared INSTANCE is created with false
 * as the disabling flag.
 */
package com.tf.calc.view.ui;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class HyperlinkCondition extends SelectionCondition {
    public static final HyperlinkCondition INSTANCE = new HyperlinkCondition(false);

    protected HyperlinkCondition(boolean disabling) {
        super(disabling);
    }
}

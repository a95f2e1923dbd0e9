/*
 * Adds no check to the ctrl SelectionCondition; one shared INSTANCE is built with the disabling
 * flag set to false.
 */
package com.tf.calc.view.ui;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class NoObjectSelectionType extends SelectionCondition {
    public static final NoObjectSelectionType INSTANCE = new NoObjectSelectionType(false);

    protected NoObjectSelectionType(boolean disabling) {
        super(disabling);
    }
}

/*
 * Names a shared SelectionCondition rule.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class CellCondition extends SelectionCondition {

    /**
     * The single instance, created with disabling false and distinct from other SelectionCondition
     * instances.
     */
    public static final CellCondition INSTANCE = new CellCondition(false);

    protected CellCondition(boolean disabling) {
        super(disabling);
    }
}
